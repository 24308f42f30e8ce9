/*
 * Holds one settlement entry's display values, with date and amount as strings.
 */
package app.history4

data class HistorySettlementTransaction(
    val transactionDate: String,
    val receiptNumber: String,
    val title: String,
    val timestamp: Long,
    val amount: String,
)
