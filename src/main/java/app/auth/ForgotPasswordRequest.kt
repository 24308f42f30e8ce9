/*
 * Gson request body for a forgotten password; both fields default to empty.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("username") val username: String = "",
    @SerializedName("email") val email: String = "",
)
