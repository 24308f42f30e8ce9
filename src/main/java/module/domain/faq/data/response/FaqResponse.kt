package module.domain.faq.data.response

import extension.booleanOrFalse
import extension.intOrZero
import fa.c_2
import model.FaqListModel

/**
 * data has no default and is non-nullable, unlike the other responses here, so constructing this
 * in code always requires a FaqData.
 */
data class FaqResponse(
    @c_2("status")
    val status: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("data")
    val data: FaqData
) {
    data class Faq(
        @c_2("id")
        val id: Int? = null,
        @c_2("categoryId")
        val categoryId: Int? = null,
        @c_2("title")
        val title: String? = null,
        @c_2("detail")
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
     * list and meta may each be absent; callers must handle null before mapping items or reading
     * paging info.
     */
    data class FaqData(
        @c_2("list")
        val list: List<Faq>? = null,
        @c_2("meta")
        val meta: Meta? = null
    )

    data class Meta(
        @c_2("page")
        val page: Int? = null,
        @c_2("limit")
        val limit: Int? = null,
        @c_2("totalPage")
        val totalPage: Int? = null,
        @c_2("totalRecord")
        val totalRecord: Int? = null,
        @c_2("firstPage")
        val firstPage: Boolean? = null,
        @c_2("lastPage")
        val lastPage: Boolean? = null
    ) {
        /**
         * Every count goes through intOrZero and every flag through booleanOrFalse before reaching
         * FaqPageMeta.
         */
        fun toModel() : FaqListModel.FaqPageMeta {
            return FaqListModel.FaqPageMeta(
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
