/*
 * Flattens a nullable, Gson-parsed SubMenu into the catalog's Menu2 model, stamping it with the
 * parent category's fields that the caller passes in.
 */
package module.domain.ppob.data.response

import app.catalog2.Menu2

internal fun SubMenu.toDomainSubMenu(
    categoryId: Int,
    categoryName: String,
    categoryTitle: String,
    categoryDescription: String
): Menu2 {
    // An absent id becomes 0 and absent flags become false, which cannot be told apart from real
    // zero or false values.
    return Menu2(
        id = this.id ?: 0,
        name = this.name.orEmpty(),
        title = this.title.orEmpty(),
        description = this.description.orEmpty(),
        imageUrl = this.imageUrl.orEmpty(),
        type = this.type.orEmpty(),
        isNew = this.isNew ?: false,
        isWebView = this.isWebView ?: false,
        categoryId = categoryId,
        categoryName = categoryName,
        categoryTitle = categoryTitle,
        categoryDescription = categoryDescription
    )
}
