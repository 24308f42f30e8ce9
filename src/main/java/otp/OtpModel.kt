/*
 * Holds mutable OTP retry counts, countdown length in milliseconds, current state and message
 * texts.
 */
package otp

data class OtpModel(
    var retryCount: Int = 0,
    var retryCountMax: Int = 3,
    var duration: Long = 120_000L,
    var otpState: OtpState = OtpState.Running,
    var message: String = "",
    var errorMessage: String = "",
)
