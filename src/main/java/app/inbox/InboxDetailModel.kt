/*
 * Full content of one inbox message as Gson maps it, with the id taken from the "_id" key.
 */
package app.inbox

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only startDate and endDate are declared nullable here.
 */
@Keep
data class InboxDetailModel(
    @SerializedName(value = "_id")
    private val id: String,
    val title: String,
    val description: String,
    val body: String,
    val imageUrl: String,
    val type: InboxTypeModel,
    val templateId: Int,
    val createdDate: Long,
    val startDate: Long?,
    val endDate: Long?,
    val callToAction: String,
    val details: List<DetailsModel>
)
