/*
 * Expense category as Gson reads it. toModel turns a null id into -1 and a null name into an empty
 * string.
 */
package module.domain.expense.data.response

import app.expense2.CategoryModel

data class CategoryResponse(
    val id: Int?,
    val name: String?
) {
    fun toModel(): CategoryModel = CategoryModel(id = id ?: -1, name = name ?: "")
}

/**
 * Envelope of the category list.
 */
data class CategoryListResponse(
    val status: String?,
    val message: String?,
    val data: List<CategoryResponse>?
)
