package module.domain.inbox.data.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the inbox API; Gson may leave any field null, including data.
 */
data class UpdateInboxStatusResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: Any?
)
