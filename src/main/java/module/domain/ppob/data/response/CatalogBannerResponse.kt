/*
 * Banner list reply: status, message, and data holding optional paging meta and banners.
 */
package module.domain.ppob.data.response

data class CatalogBannerResponse(
    val status: String,
    val message: String,
    val data: Data
) {
    data class Data(
        val meta: Meta?,
        val list: List<CatalogBanner>?
    )
}
