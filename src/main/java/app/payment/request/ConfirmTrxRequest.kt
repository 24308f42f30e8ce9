/*
 * Gson request body that confirms a product transaction by invoice ID, authorised with a password.
 */
package app.payment.request

import com.google.gson.annotations.SerializedName

data class ConfirmTrxRequest(
    @SerializedName("productCode")
    private val productCode: String,
    @SerializedName("invoiceID")
    private val invoiceID: String,
    @SerializedName("password")
    private val password: String
)
