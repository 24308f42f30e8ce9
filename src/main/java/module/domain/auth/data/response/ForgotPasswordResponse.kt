/*
 * Gson body of the forgot-password call: only a nullable status and message.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)
