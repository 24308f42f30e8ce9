/*
 * Holds one transaction history entry as Gson reads it from JSON. Every property is nullable, so a
 * key missing from the JSON leaves its property null.
 */
package module.domain.history.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only transactionDate is renamed, read from the JSON key trxDate; the other properties match
 * their keys by name, and money values are kept as strings.
 */
data class HistoryResponse(
    @SerializedName("trxDate")
    val transactionDate: String?,
    val receiptNumber: String?,
    val sign: String?,
    val status: String?,
    val statusDescription: String?,
    val retrievalReferenceNumber: String?,
    val timestamp: Long?,
    val customerNumber: String?,
    val amount: String?,
    val fee: String?,
    val total: String?,
    val title: String?,
    val shortCode: String?,
    val reasonType: String?,
    val customerPan: String?,
    val merchantPan: String?,
    val merchantCustomerName: String?,
    val payMethod: String?,
    val transactionType: Int?,
    val invoiceID: String?,
    val refundButton: Boolean?
)
