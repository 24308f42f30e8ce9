/*
 * Carries a prepaid confirmation analytics event, adding the top-up type and denomination fields
 * to those of the postpaid confirmation event, with each value defaulting to an empty string.
 */
package app.analytics.ppob

import analytics.AnalyticEvent
import com.google.gson.annotations.SerializedName

data class AnalyticPpobPrepaidConfirmed(
    @SerializedName("transaction_type")
    var transactionType: String = "",
    @SerializedName("merchant_name")
    var merchantName: String = "",
    @SerializedName("telco_topup_type")
    var telcoTopupType: String = "",
    @SerializedName("denom_name")
    var denomName: String = "",
    @SerializedName("transaction_response_type")
    var transactionResponseType: String = "",
    @SerializedName("invoice_id")
    var invoiceId: String = ""
) : AnalyticEvent {
    /**
     * The name is fixed and kept out of the Gson fields, because a function is not serialized.
     */
    override fun eventName(): String = "ppob_prepaid_confirmed"
}
