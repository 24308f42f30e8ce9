/*
 * Gson-mapped envelope for the username validation reply, holding status, message and a
 * ValidateUsername payload.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class ValidateUsernameResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val data: ValidateUsername
)
