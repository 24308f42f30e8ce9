/*
 * Parses a status, a message and a flat list of popular FAQ items; unlike FaqResponse, it has no
 * paging meta block.
 */
package module.domain.faq.data.response

import app.faq.FaqData as FaqListModel
import ui.extensions.orZero as intOrZero
import com.google.gson.annotations.SerializedName

data class PopularResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: List<Faq>? = null
) {
    data class Faq(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("categoryId")
        val categoryId: Int? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("detail")
        val detail: String? = null
    ) {
        /**
         * Maps into the same FaqListModel.FaqModel as FaqResponse.Faq, with the same rules (ids
         * through intOrZero, title and detail through orEmpty), so both lists yield one model
         * type.
         */
        fun toModel() : FaqListModel.FaqModel {
            return FaqListModel.FaqModel(
                id = this.id.intOrZero(),
                categoryId = this.categoryId.intOrZero(),
                title = this.title.orEmpty(),
                detail = this.detail.orEmpty()
            )
        }
    }
}
