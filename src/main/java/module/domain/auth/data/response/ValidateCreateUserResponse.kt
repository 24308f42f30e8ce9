/*
 * Gson-mapped envelope for the create-user validation reply: status, message and a
 * ValidateCreateUser payload.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class ValidateCreateUserResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val data: ValidateCreateUser
)
