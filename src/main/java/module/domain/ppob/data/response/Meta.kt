/*
 * Paging details of a banner list; every field may be null.
 */
package module.domain.ppob.data.response

data class Meta(
	val limit: Int?,
	val page: Int?,
	val totalPage: Int?,
	val totalRecord: Int?
)
