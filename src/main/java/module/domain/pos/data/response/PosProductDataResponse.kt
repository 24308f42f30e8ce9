/*
 * Paged product list in which each product has an id and a name. Meta carries the page, size,
 * totals, first and last flags, and a filter string.
 */
package module.domain.pos.data.response

data class PosProductDataResponse(
    val list: List<Product>?,
    val meta: Meta?
) {
    data class Meta(
        val page: Int?,
        val size: Int?,
        val totalPage: Int?,
        val totalRecord: Int?,
        val firstPage: Boolean?,
        val lastPage: Boolean?,
        val filter: String?
    )

    data class Product(
        val id: Long?,
        val name: String?
    )
}
