/*
 * OTP session data; only countOtp is readable, while sessionID and the limits stay private.
 */
package app.model

data class ForgotOtpData(
    private val sessionID: String,
    private val needOtp: Boolean,
    private val maxOtpRequest: Int,
    val countOtp: Int,
)
