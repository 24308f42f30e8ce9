/*
 * Gson request body with a PIN and repeat; key is sessionId, not sessionID.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class SetPinRequest(
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("pin") val pin: String?,
    @SerializedName("rePin") val rePin: String?
)
