/*
 * Response envelope of status, message and a list of history entries.
 */
package module.domain.paymerchant.data.response

data class HistoryTransactionResponse(
    private var status: String?,
    private var message: String?,
    var data: List<HistoryTransactionResponseData>
)
