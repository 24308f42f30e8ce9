/*
 * Holds a prepaid result analytics event: a transaction status plus the prepaid confirmation
 * fields, without the response type, all defaulting to an empty string.
 */
package app.analytics.ppob

import analytics.AnalyticEvent
import com.google.gson.annotations.SerializedName

data class AnalyticPpobPrepaidResult(
    @SerializedName("transaction_status")
    var transactionStatus: String = "",
    @SerializedName("transaction_type")
    var transactionType: String = "",
    @SerializedName("merchant_name")
    var merchantName: String = "",
    @SerializedName("telco_topup_type")
    var telcoTopupType: String = "",
    @SerializedName("denom_name")
    var denomName: String = "",
    @SerializedName("invoice_id")
    var invoiceId: String = ""
) : AnalyticEvent {
    /**
     * The name is a constant function, so Gson output of this object leaves it out.
     */
    override fun eventName(): String = "ppob_prepaid_result"
}
