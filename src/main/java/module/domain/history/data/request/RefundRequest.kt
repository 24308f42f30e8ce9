/*
 * Gson body that pairs a receipt number with a password for a refund.
 */
package module.domain.history.data.request

import com.google.gson.annotations.SerializedName

data class RefundRequest(
    @SerializedName("receiptNumber")
    val receiptNumber: String,

    @SerializedName("password")
    val password: String
)
