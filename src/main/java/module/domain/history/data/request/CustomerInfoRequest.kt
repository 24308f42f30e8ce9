/*
 * Gson body that ties a receipt number to a customer's name and number; all three fields are
 * required strings.
 */
package module.domain.history.data.request

import com.google.gson.annotations.SerializedName

data class CustomerInfoRequest(
    @SerializedName("receiptNumber")
    val receiptNumber: String,

    @SerializedName("customerName")
    val customerName: String,

    @SerializedName("customerNumber")
    val customerNumber: String
)
