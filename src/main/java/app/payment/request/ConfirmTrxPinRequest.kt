/*
 * Gson request body that confirms a product transaction by invoice ID, authorised with a PIN.
 */
package app.payment.request

import com.google.gson.annotations.SerializedName

data class ConfirmTrxPinRequest(
    @SerializedName("productCode")
    private val productCode: String,
    @SerializedName("invoiceID")
    private val invoiceID: String,
    @SerializedName("pin")
    private val pin: String
)
