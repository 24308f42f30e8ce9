/*
 * Turns a settlement response that may be null into a HistorySettlementTransaction with no null
 * fields.
 */
package app.history.mapper

import app.history4.HistorySettlementTransaction
import app.resources3.ResponseMapper
import module.domain.history.data.response.SettlementResponse

class SettlementMapper : ResponseMapper<HistorySettlementTransaction, Any, SettlementResponse?> {
    /**
     * A null response or null field falls back to "" for strings and 0 for timestamp, so a null
     * response yields an all-empty record.
     */
    override fun map(response: SettlementResponse?): HistorySettlementTransaction = HistorySettlementTransaction(
        transactionDate = response?.transactionDate ?: "",
        receiptNumber = response?.receiptNumber ?: "",
        title = response?.title ?: "",
        timestamp = response?.timestamp ?: 0,
        amount = response?.amount ?: "",
    )

}
