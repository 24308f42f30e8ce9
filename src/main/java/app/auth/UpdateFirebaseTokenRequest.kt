/*
 * Gson request body carrying a token; it defaults to an empty string.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class UpdateFirebaseTokenRequest(
    @SerializedName("token") val token: String = "",
)
