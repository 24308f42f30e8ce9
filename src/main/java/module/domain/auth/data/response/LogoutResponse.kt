/*
 * Gson body of the logout call: a nullable status and message.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)
