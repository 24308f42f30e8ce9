/*
 * Gson envelope for setting a new password in the forgot-password flow. The nested SetPassword
 * maps to the same ForgotPasswordOtpResult type that OtpForgot produces.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName
import app.model.ForgotPasswordOtpResult

data class SetForgotPasswordResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: SetPassword
) {
    data class SetPassword(
        @SerializedName("sessionID") val sessionID: String?
    ) {
        fun toDomain() = ForgotPasswordOtpResult(sessionID ?: "")
    }
}
