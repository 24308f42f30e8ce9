/*
 * Gson request body for adding an amount and fee to a receipt, with a transaction type. Every
 * field is private and nullable, so it is only read through serialization.
 */
package app.payment.request

import com.google.gson.annotations.SerializedName

data class ChangeAmountRequest(
    @SerializedName("receiptNumber")
    private val receiptNumber: String?,
    @SerializedName("addAmount")
    private val addAmount: Long?,
    @SerializedName("addFee")
    private val addFee: Long?,
    @SerializedName("transactionType")
    private val transactionType: Int?
)
