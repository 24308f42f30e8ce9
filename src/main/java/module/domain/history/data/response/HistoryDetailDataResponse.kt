/*
 * Describes one history entry's detail: receipt and status text, money values held as strings, a
 * Long timestamp, an Int transaction type, a nullable refund flag, and key-value detail rows.
 */
package module.domain.history.data.response

import com.google.gson.annotations.SerializedName

data class HistoryDetailDataResponse(
    @field:SerializedName("trxDate")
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
    val customerPan: String?,
    val merchantPan: String?,
    val merchantCustomerName: String?,
    val payMethod: String?,
    val reasonType: String?,
    val transactionType: Int?,
    val refundButton: Boolean?,
    val details: List<HistoryDetailKeyValueResponse>?
)
