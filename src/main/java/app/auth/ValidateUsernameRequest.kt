/*
 * Gson request body carrying one nullable username under the key "username".
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class ValidateUsernameRequest(
        @SerializedName("username") val username: String?,
)
