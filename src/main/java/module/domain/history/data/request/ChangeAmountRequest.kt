/*
 * Gson body for adding an amount and fee to a receipt's transaction; every field is nullable, and
 * by default Gson leaves null fields out of the JSON.
 */
package module.domain.history.data.request

import com.google.gson.annotations.SerializedName

data class ChangeAmountRequest(
    @SerializedName("receiptNumber")
    val receiptNumber: String?,

    @SerializedName("addAmount")
    val addAmount: Long?,

    @SerializedName("addFee")
    val addFee: Long?,

    @SerializedName("transactionType")
    val transactionType: Int?
)
