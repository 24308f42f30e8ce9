/*
 * Gson-mapped reply carrying a status, a message and a list of categories; each Category becomes a
 * CategoryModel through toModel, which swaps null text for empty strings.
 */
package module.domain.faq.data.response

import app.faq.CategoryModel
import ui.extensions.orZero as intOrZero
import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: List<Category>? = null
) {
    data class Category(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("name")
        val name: String? = null
    ) {
        /**
         * id goes through the imported intOrZero extension, while icon and name use Kotlin's
         * orEmpty, so a missing name becomes "".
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
