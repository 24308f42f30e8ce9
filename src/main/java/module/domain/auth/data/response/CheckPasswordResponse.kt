/*
 * Gson body of the password check: a status and message envelope with a nested data message.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class CheckPasswordResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("message") val message: String?
    )
}
