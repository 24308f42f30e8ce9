/*
 * List entry for one inbox message with its read status, type and details, keyed by "_id".
 */
package app.inbox

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InboxItemModel(
    @SerializedName("_id")
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val type: InboxTypeModel,
    val createdDate: Long,
    val statusRead: Boolean,
    val templateId: Int,
    val details: List<DetailsModel>
)
