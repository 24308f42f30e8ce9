/*
 * Gson request body setting a new password for a session.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class SetPasswordForgotRequest(
    @SerializedName("sessionID") val sessionID: String?,
    @SerializedName("password") val password: String?
)
