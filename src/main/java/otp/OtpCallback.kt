package otp

interface OtpCallback {
    /**
     * The body is empty, so implementers need not override it.
     */
    fun bindListener() {}
}
