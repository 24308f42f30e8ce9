/*
 * Holds what is shown for one history transaction: identifiers, parties, amounts as strings,
 * status, category and an ordered list of detail rows.
 */
package app.history4

/**
 * Both the integer transactionType and the HistoryCategory type are stored; the conversion to
 * HistoryTransaction recomputes the category from transactionType.
 */
data class HistoryDetail(
    val transactionDate: String,
    val receiptNumber: String,
    val sign: String,
    val status: String,
    val statusDescription: String,
    val retrievalReferenceNumber: String,
    val timestamp: Long,
    val customerNumber: String,
    val amount: String,
    val fee: String,
    val total: String,
    val title: String,
    val shortCode: String,
    val reasonType: String,
    val customerPan: String,
    val merchantPan: String,
    val merchantCustomerName: String,
    val payMethod: String,
    val transactionType: Int,
    val type: HistoryCategory,
    val showingRefundButton: Boolean,
    val transactionStatus: TransactionStatus,
    val details: List<DetailType>
)
