/*
 * Holds a postpaid result analytics event: an outcome status plus the type, merchant and invoice
 * fields also found in the postpaid confirmation event.
 */
package app.analytics.ppob

import analytics.AnalyticEvent
import com.google.gson.annotations.SerializedName

data class AnalyticPpobPostpaidResult(
    @SerializedName("transaction_status")
    var transactionStatus: String = "",
    @SerializedName("transaction_type")
    var transactionType: String = "",
    @SerializedName("merchant_name")
    var merchantName: String = "",
    @SerializedName("invoice_id")
    var invoiceId: String = ""
) : AnalyticEvent {
    /**
     * The name is a function, not a field, so Gson output of this object leaves it out.
     */
    override fun eventName(): String = "ppob_postpaid_result"
}
