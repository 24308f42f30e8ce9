/*
 * Holds one settlement entry read by Gson; the JSON key trxDate maps onto transactionDate, and the
 * amount stays a string.
 */
package module.domain.history.data.response

import com.google.gson.annotations.SerializedName

data class SettlementResponse(
    @SerializedName("trxDate")
    val transactionDate: String?,
    val receiptNumber: String?,
    val title: String?,
    val timestamp: Long?,
    val amount: String?,
)
