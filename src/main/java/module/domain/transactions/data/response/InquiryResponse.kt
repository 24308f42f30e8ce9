/*
 * Top-level inquiry reply in which only data is public, so callers reach Info and TrxData through
 * it.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class InquiryResponse(
    @SerializedName("message")
    private val message: String?,
    @SerializedName("status")
    private val status: String?,
    @SerializedName("data")
    val data: InquiryData?
)
