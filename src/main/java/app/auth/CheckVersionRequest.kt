/*
 * Gson request body whose single field defaults to a fixed value.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class CheckVersionRequest(
    @SerializedName("run") val run: String = "lari"
)
