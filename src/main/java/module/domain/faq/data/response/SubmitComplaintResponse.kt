package module.domain.faq.data.response

import app.faq.SubmitComplaintModel
import extension.intOrZero
import fa.c_2

data class SubmitComplaintResponse(
    @c_2("data")
    val data: Data? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("status")
    val status: String? = null
) {
    data class Data(
        @c_2("categoryId")
        val categoryId: String? = null,
        @c_2("detail")
        val detail: String? = null,
        @c_2("id")
        val id: Int? = null,
        @c_2("title")
        val title: String? = null
    ) {
        /**
         * categoryId is a String in this response, not an Int as in the other FAQ responses, so a
         * missing value becomes an empty string.
         */
        fun toModel() : SubmitComplaintModel {
            return SubmitComplaintModel(
                id = this.id.intOrZero(),
                categoryId = this.categoryId.orEmpty(),
                title = this.title.orEmpty(),
                detail = this.detail.orEmpty()
            )
        }
    }
}
