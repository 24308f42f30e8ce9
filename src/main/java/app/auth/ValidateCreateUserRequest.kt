/*
 * Gson request body for a new user; Gson omits the null-by-default username and password.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class ValidateCreateUserRequest(
    @SerializedName("sessionID") val sessionID: String?,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null
)
