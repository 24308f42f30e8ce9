/*
 * Gson envelope that pairs message and status with a ResendOtpForgot payload for the resend step.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class ResendOtpForgotPasswordResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: ResendOtpForgot
)
