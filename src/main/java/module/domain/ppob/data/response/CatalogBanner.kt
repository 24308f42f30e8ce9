/*
 * Turns a nullable catalog banner record into a Catalog, using fixed defaults for missing fields.
 */
package module.domain.ppob.data.response

import app.catalog2.Catalog

data class CatalogBanner(
	val id: Int?,
	val code: String?,
	val title: String?,
	val summary: String?,
	val terms: String?,
	val image: String?,
	val startDate: Long?,
	val endDate: Long?,
	val callToAction: String?,
	val templateID: Int?,
	val detail: DetailActionBanner?
) {
	/**
	 * A missing id becomes -1 and a missing templateID becomes actionId 0. The last argument is
	 * detail's url, and it is empty when detail or url is null. startDate, endDate and detail's
	 * callToAction are not passed on.
	 */
	fun toBanner() = Catalog(
		id = this.id ?: -1,
		code = this.code.orEmpty(),
		title = this.title.orEmpty(),
		summary = this.summary.orEmpty(),
		terms = this.terms.orEmpty(),
		image = this.image.orEmpty(),
		callToAction = this.callToAction.orEmpty(),
		actionId = this.templateID ?: 0,
		detail?.url.orEmpty()
	)
}
