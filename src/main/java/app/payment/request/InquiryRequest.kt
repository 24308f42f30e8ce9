/*
 * Gson request body for a bill inquiry by product code and billing number. Omitted fields send
 * empty strings and denomID 0, while additionalData stays null unless extra string pairs are
 * given.
 */
package app.payment.request

import com.google.gson.annotations.SerializedName

data class InquiryRequest(
    @SerializedName("productCode")
    private val productCode: String = "",
    @SerializedName("billingNumber")
    private val billingNumber: String = "",
    @SerializedName("additionalData")
    private val additionalData: HashMap<String, String>? = null,
    @SerializedName("denomID")
    private val denomID: Int = 0
)
