package module.domain.history.data.response

import fa.c_2

/**
 * A reduced record carrying the same transactionDate annotation as HistoryResponse. Amount stays a
 * string.
 */
data class SettlementResponse(
    @c_2("trxDate")
    val transactionDate: String?,
    val receiptNumber: String?,
    val title: String?,
    val timestamp: Long?,
    val amount: String?,
)
