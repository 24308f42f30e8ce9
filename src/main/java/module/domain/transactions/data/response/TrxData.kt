package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

/**
 * totalAmount is a non-null Long, so if the JSON omits it, Gson leaves 0 by bypassing the Kotlin
 * constructor.
 */
data class TrxData(
    @SerializedName("amount")
    val amount: Long?,

    @SerializedName("billingInfo")
    private val billingInfo: BillingInfo?,
    @SerializedName("denom")
    private val denom: Denom?,
    @SerializedName("invoiceID")
    val invoiceID: String?,
    @SerializedName("partnerTrxID")
    private val partnerTrxID: String?,

    @SerializedName("productCode")
    val productCode: String?,

    @SerializedName("receiptNumber")
    val receiptNumber: String?,
    @SerializedName("trxStatus")
    val trxStatus: String?,
    @SerializedName("product")
    private val product: Product?,
    @SerializedName("totalAmount")
    val totalAmount: Long
)
