/*
 * Gson fills the bill's account and biller details from the named JSON keys, and any missing key
 * leaves null; the fields are private, so only toString and equality expose them.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class BillingInfo(
    @SerializedName("accountName")
    private val accountName: String?,
    @SerializedName("accountNumber")
    private val accountNumber: String?,
    @SerializedName("billerName")
    private val billerName: String?,
    @SerializedName("reference")
    private val reference: String?,
)
