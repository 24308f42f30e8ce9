/*
 * Holds one catalog record and copies it, field for field, into a CatalogEntity.
 */
package app.catalog2

import app.catalog.CatalogEntity

data class Catalog (
    val id: Int,
    val code: String,
    val title: String,
    val summary: String,
    val terms: String,
    val image: String,
    val callToAction: String,
    val actionId: Int,
    val actionValue: String
) {
    enum class ActionType(val value: Int) {
        NOTHING(0),
        BROWSER(1),
        WEBVIEW(2)
    }

    /**
     * Arguments are positional, so reordering either class's parameters can swap same-typed values
     * without a compile error.
     */
    fun toDomain() = CatalogEntity(
        id, code, title, summary, terms, image, callToAction, actionId, actionValue
    )
}
