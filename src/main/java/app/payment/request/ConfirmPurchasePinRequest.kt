/*
 * Gson request body that pairs an invoice ID with a PIN to confirm a purchase.
 */
package app.payment.request

import com.google.gson.annotations.SerializedName

data class ConfirmPurchasePinRequest(
    @SerializedName("invoiceID")
    private val invoiceID: String,
    @SerializedName("pin")
    private val pin: String
)
