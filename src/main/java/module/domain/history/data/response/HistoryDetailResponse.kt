/*
 * Wraps a nullable HistoryDetailDataResponse with nullable status and message strings.
 */
package module.domain.history.data.response

data class HistoryDetailResponse(
    val status: String?,
    val message: String?,
    val data: HistoryDetailDataResponse?
)
