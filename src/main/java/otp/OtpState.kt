/*
 * Lists the OTP flow states: singleton objects carry no data, while data classes carry the entered
 * pin, an error message or the formatted remaining time.
 */
package otp

sealed class OtpState {

    object Running : OtpState()

    object Ready : OtpState()

    data class Success(val otp: CharArray) : OtpState()

    data class ErrorInvalidOtp(val otp: CharArray) : OtpState()

    data class ErrorState(val message: String) : OtpState()

    object Expired : OtpState()

    object RetryLimitReached : OtpState()

    object Retrying : OtpState()

    data class OtpTimerChange(var timer: String) : OtpState()
}
