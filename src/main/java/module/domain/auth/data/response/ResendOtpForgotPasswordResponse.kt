package module.domain.auth.data.response

import fa.c_2

/**
 * Unlike message and status, data is non-null, so callers read it directly.
 */
data class ResendOtpForgotPasswordResponse(
    @c_2("message") val message: String?,
    @c_2("status") val status: String?,
    @c_2("data") val data: ResendOtpForgot
)
