/*
 * Wraps HistoryDetailTrxDataResponse with nullable status and message strings.
 */
package module.domain.history.data.response

data class HistoryDetailTrxResponse(

        val status: String?,

        val message: String?,

        val data: HistoryDetailTrxDataResponse?
)
