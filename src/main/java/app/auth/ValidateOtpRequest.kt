package app.auth

import fa.c_2

/**
 * otp defaults to an empty string, so it is never null.
 */
data class ValidateOtpRequest(
        @c_2("otp") val otp: String = "",
)
