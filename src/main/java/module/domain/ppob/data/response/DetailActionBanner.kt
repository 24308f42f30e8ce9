/*
 * Banner action detail; CatalogBanner.toBanner reads only url.
 */
package module.domain.ppob.data.response

data class DetailActionBanner(
	val url: String?,
	val callToAction: String?
)
