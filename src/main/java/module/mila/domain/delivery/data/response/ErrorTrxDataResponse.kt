/*
 * Error-response transaction data. Only invoiceID is publicly readable, while the other fields are
 * parsed but private.
 */
package module.mila.domain.delivery.data.response

import com.google.gson.annotations.SerializedName

data class ErrorTrxDataResponse(
    @SerializedName("trxData")
    var trxData: TrxData
) {
    /**
     * Each field defaults to an empty string when built in Kotlin without that argument.
     */
    data class TrxData(
        @SerializedName("invoiceID")
        val invoiceID: String? = "",

        @SerializedName("productCode")
        private val productCode: String? = "",

        @SerializedName("receiptNumber")
        private val receiptNumber: String? = "",

        @SerializedName("trxStatus")
        private val trxStatus: String? = "",
    )
}
