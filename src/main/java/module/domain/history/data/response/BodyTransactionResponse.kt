/*
 * Pairs a nullable list of history entries with nullable history metadata.
 */
package module.domain.history.data.response

data class BodyTransactionResponse(
    val list: List<HistoryResponse>?,
    val meta: MetaHistoryResponse?,
)
