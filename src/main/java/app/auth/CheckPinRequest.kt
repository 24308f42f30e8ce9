/*
 * Gson request body carrying a PIN that may be null.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class CheckPinRequest(
    @SerializedName("pin") val pin: String?
)
