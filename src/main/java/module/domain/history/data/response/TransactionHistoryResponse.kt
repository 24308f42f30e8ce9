/*
 * Wraps a history reply: a status and a message around a BodyTransactionResponse payload, which
 * may be null.
 */
package module.domain.history.data.response

data class TransactionHistoryResponse(
    val status: String?,
    val message: String?,
    val data: BodyTransactionResponse?
)
