package module.domain.auth.data.response

import fa.c_2

/**
 * Unlike message and status, data is declared non-null, so callers read it without a null check.
 */
data class OtpForgotPasswordResponse(
    @c_2("message") val message: String?,
    @c_2("status") val status: String?,
    @c_2("data") val data: OtpForgot
)
