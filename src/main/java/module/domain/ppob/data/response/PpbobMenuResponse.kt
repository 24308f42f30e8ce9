/*
 * Envelope for the menu reply; data is a nullable list of menu entries.
 */
package module.domain.ppob.data.response

import com.google.gson.annotations.SerializedName

data class PpbobMenuResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: List<PpbobMenu>?
)
