package module.domain.inbox.data.response

import app.inbox.InboxDetailModel
import com.google.gson.annotations.SerializedName

/**
 * Envelope of the inbox API; Gson may leave any field null, including data.
 */
data class InboxDetailResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: InboxDetailModel?
)
