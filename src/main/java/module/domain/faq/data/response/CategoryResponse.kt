package module.domain.faq.data.response

import app.faq.CategoryModel
import extension.intOrZero
import fa.c_2

/**
 * data has no default mapping here; callers map each Category through toModel.
 */
data class CategoryResponse(
    @c_2("status")
    val status: String? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("data")
    val data: List<Category>? = null
) {
    data class Category(
        @c_2("id")
        val id: Int? = null,
        @c_2("icon")
        val icon: String? = null,
        @c_2("name")
        val name: String? = null
    ) {
        /**
         * Missing icon or name becomes an empty string, so CategoryModel gets no null text; id
         * goes through intOrZero.
         */
        fun toModel() : CategoryModel {
            return CategoryModel(
                id = this.id.intOrZero(),
                icon = this.icon.orEmpty(),
                name = this.name.orEmpty()
            )
        }
    }
}
