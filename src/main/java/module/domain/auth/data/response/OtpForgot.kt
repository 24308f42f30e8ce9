package module.domain.auth.data.response

import fa.c_2
import app.model.ForgotPasswordOtpResult

data class OtpForgot(
    @c_2("sessionID") val sessionID: String?
) {
    /**
     * A null sessionID becomes an empty string, so the result never holds null.
     */
    fun toDomain() = ForgotPasswordOtpResult(sessionID ?: "")
}
