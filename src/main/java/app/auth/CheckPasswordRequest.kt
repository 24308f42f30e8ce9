/*
 * Gson request body carrying a password that may be null.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class CheckPasswordRequest(
    @SerializedName("password") val password: String?
)
