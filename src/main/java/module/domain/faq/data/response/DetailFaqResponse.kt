package module.domain.faq.data.response

import app.faq.DetailFaqModel
import fa.c_2

data class DetailFaqResponse(
    @c_2("data")
    val data: Data? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("status")
    val status: String? = null
) {
    data class Data(
        @c_2("categoryId")
        val categoryId: Int? = null,
        @c_2("categoryName")
        val categoryName: String? = null,
        @c_2("detail")
        val detail: String? = null,
        @c_2("id")
        val id: String? = null,
        @c_2("title")
        val title: String? = null
    ) {
        /**
         * Unlike the other fields, id is a String passed through unchanged, so a missing id
         * reaches DetailFaqModel as null rather than a default.
         */
        fun toModel() : DetailFaqModel {
            return DetailFaqModel(
                id = this.id,
                categoryName = this.categoryName.orEmpty(),
                title = this.title.orEmpty(),
                detail = this.detail.orEmpty()
            )
        }
    }
}
