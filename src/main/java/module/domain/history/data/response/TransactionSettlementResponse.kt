/*
 * Wraps a settlement reply: a status and a message around a BodySettlementResponse payload, which
 * may be null.
 */
package module.domain.history.data.response

data class TransactionSettlementResponse(
    val status: String?,
    val message: String?,
    val data: BodySettlementResponse?
)
