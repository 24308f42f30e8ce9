/*
 * Gson request body for login; username and password default to empty.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username") val username: String = "",
    @SerializedName("password") val password: String = "",
)
