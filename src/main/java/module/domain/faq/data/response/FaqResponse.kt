/*
 * Models a paged FAQ list reply parsed by Gson, where data holds a list of Faq items and a Meta
 * block. Each Faq and the Meta convert separately through toModel into nested types of the
 * imported FaqData. That import is renamed FaqListModel here so it does not clash with the local
 * FaqData class.
 */
package module.domain.faq.data.response

import util.orFalse as booleanOrFalse
import ui.extensions.orZero as intOrZero
import com.google.gson.annotations.SerializedName
import app.faq.FaqData as FaqListModel

data class FaqResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: FaqData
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
        fun toModel() : FaqListModel.FaqModel {
            return FaqListModel.FaqModel(
                id = this.id.intOrZero(),
                categoryId = this.categoryId.intOrZero(),
                title = this.title.orEmpty(),
                detail = this.detail.orEmpty()
            )
        }
    }

    /**
     * Has no toModel of its own, so callers convert the list items and the meta one by one; either
     * may be null when the JSON lacks them.
     */
    data class FaqData(
        @SerializedName("list")
        val list: List<Faq>? = null,
        @SerializedName("meta")
        val meta: Meta? = null
    )

    data class Meta(
        @SerializedName("page")
        val page: Int? = null,
        @SerializedName("limit")
        val limit: Int? = null,
        @SerializedName("totalPage")
        val totalPage: Int? = null,
        @SerializedName("totalRecord")
        val totalRecord: Int? = null,
        @SerializedName("firstPage")
        val firstPage: Boolean? = null,
        @SerializedName("lastPage")
        val lastPage: Boolean? = null
    ) {
        /**
         * Numbers pass through the imported intOrZero and flags through booleanOrFalse, so a
         * missing lastPage is handled by that helper rather than reaching the model as null.
         */
        fun toModel() : FaqListModel.Meta {
            return FaqListModel.Meta(
                page = this.page.intOrZero(),
                limit = this.limit.intOrZero(),
                totalPage = this.totalPage.intOrZero(),
                totalRecord = this.totalRecord.intOrZero(),
                firstPage = this.firstPage.booleanOrFalse(),
                lastPage = this.lastPage.booleanOrFalse()
            )
        }
    }
}
