/*
 * Wraps a summary reply with a status and a message; here, unlike the other wrappers, data is
 * typed non-null.
 */
package module.domain.history.data.response

data class TransactionSummaryResponse(
    val status: String?,
    val message: String?,
    val data: BodyTransactionSummaryResponse
)
