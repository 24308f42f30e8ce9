/*
 * Holds a category's numeric id and display name as an immutable value.
 */
package app.expense2

data class CategoryModel(
    val id: Int,
    val name: String
)
