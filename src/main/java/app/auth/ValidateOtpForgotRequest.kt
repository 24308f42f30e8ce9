package app.auth

import fa.c_2

/**
 * Both fields are nullable, so this request may carry neither value.
 */
data class ValidateOtpForgotRequest(
        @c_2("sessionID") val sessionID: String?,
        @c_2("otp") val otp: String?,
)
