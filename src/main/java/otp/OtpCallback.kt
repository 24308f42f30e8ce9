/*
 * Declares the callbacks an OTP screen implements; only bindListener and showLoading have empty
 * defaults, so implementers may omit them.
 */
package otp

interface OtpCallback {
    fun bindListener() {}

    fun showError(message: String)

    fun showMaxRetryError()

    fun showRetryCount()

    fun hideError()

    fun showFieldError(pin: CharArray)

    fun showOtpTimer()

    fun showResendTimer(timer: String)

    fun showLoading() {}

    fun onOtpComplete(otp: CharArray)

    fun submitOtp(otp: CharArray)

    fun resetKeyboard()

    fun notifyOtpResult(otp: CharArray)
}
