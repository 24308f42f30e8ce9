/*
 * Pairs a nullable list of settlement entries with nullable history metadata.
 */
package module.domain.history.data.response

data class BodySettlementResponse(
    val list: List<SettlementResponse>?,
    val meta: MetaHistoryResponse?,
)
