package module.domain.inbox.data.request

import com.google.gson.annotations.SerializedName

/**
 * Marks one inbox message as read.
 */
data class UpdateInboxStatusRequest(
    @SerializedName("id")
    val id: String
)
