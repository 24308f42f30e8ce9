/*
 * Carries the fields of a postpaid confirmation analytics event, with Gson keys set by the
 * SerializedName annotations, and every field defaulting to an empty string.
 */
package app.analytics.ppob

import analytics.AnalyticEvent
import com.google.gson.annotations.SerializedName

data class AnalyticPpobPostpaidConfirmed(
    @SerializedName("transaction_type")
    var transactionType: String = "",
    @SerializedName("merchant_name")
    var merchantName: String = "",
    @SerializedName("transaction_response_type")
    var transactionResponseType: String = "",
    @SerializedName("invoice_id")
    var invoiceId: String = ""
) : AnalyticEvent {
    /**
     * The name is a constant, so every instance and every copy reports the same event.
     */
    override fun eventName(): String = "ppob_postpaid_confirmed"
}
