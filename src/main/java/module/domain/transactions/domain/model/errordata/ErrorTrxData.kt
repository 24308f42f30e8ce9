package module.domain.transactions.domain.model.errordata

import com.google.gson.annotations.SerializedName

/**
 * The data of a confirm error "900" or "89": the transaction was recorded, and its receipt can be opened.
 */
data class ErrorTrxData(
    @SerializedName("trxData")
    val trxData: TrxData
) {
    data class TrxData(
        @SerializedName("receiptNumber")
        val receiptNumber: String?
    )
}
