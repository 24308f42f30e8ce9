/*
 * Gson envelope that pairs message and status with an OtpForgot payload holding the session ID.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class OtpForgotPasswordResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: OtpForgot
)
