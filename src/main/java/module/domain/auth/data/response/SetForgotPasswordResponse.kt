package module.domain.auth.data.response

import fa.c_2
import app.model.ForgotPasswordOtpResult

data class SetForgotPasswordResponse(
    @c_2("message") val message: String?,
    @c_2("status") val status: String?,
    @c_2("data") val data: SetPassword
) {
    data class SetPassword(
        @c_2("sessionID") val sessionID: String?
    ) {
        /**
         * Like OtpForgot, this maps to ForgotPasswordOtpResult, and a null sessionID becomes an
         * empty string.
         */
        fun toDomain() = ForgotPasswordOtpResult(sessionID ?: "")
    }
}
