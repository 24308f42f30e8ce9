/*
 * Gson request body pairing a session id with a value to check.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class ValidateAccountRequest(
    @SerializedName("sessionID") val sessionID: String?,
    @SerializedName("value") val value: String?
)
