/*
 * Holds the session ID from a forgot-password OTP reply and maps it to ForgotPasswordOtpResult.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName
import app.model.ForgotPasswordOtpResult

data class OtpForgot(
    @SerializedName("sessionID") val sessionID: String?
) {
    fun toDomain() = ForgotPasswordOtpResult(sessionID ?: "")
}
