/*
 * Gson body of the PIN check. Besides the envelope status and message, data carries its own
 * status, message and countErr count, all nullable.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class CheckPinResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("message") val message: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("countErr") val countErr: Int?
    )
}
