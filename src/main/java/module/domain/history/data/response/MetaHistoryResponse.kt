/*
 * Pagination details for a history list: page, size, totals, first and last page flags, and a
 * filter, all nullable.
 */
package module.domain.history.data.response

data class MetaHistoryResponse(
    val page: Int?,
    val size: Int?,
    val totalPage: Int?,
    val totalRecord: Int?,
    val firstPage: Boolean?,
    val lastPage: Boolean?,
    val filter: String?
)
