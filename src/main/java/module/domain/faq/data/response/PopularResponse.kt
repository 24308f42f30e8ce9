package module.domain.faq.data.response

import model.FaqListModel
import extension.intOrZero
import fa.c_2

data class PopularResponse(
    @c_2("status")
    val status: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("data")
    val data: List<Faq>? = null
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
        /**
         * Same mapping as FaqResponse.Faq.toModel into the same FaqListModel.FaqModel; keep both
         * in step so popular and listed items match.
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
