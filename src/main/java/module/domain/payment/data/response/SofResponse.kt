/*
 * Envelope whose data is a nullable list of Sof entries, read from the keys status, message and
 * data.
 */
package module.domain.payment.data.response

import com.google.gson.annotations.SerializedName

data class SofResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: List<Sof>?
)
