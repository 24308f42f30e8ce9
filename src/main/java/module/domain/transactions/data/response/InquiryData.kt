/*
 * Inquiry payload that pairs Info blocks with TrxData; countErr is private, so outside code cannot
 * read it.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class InquiryData(
    @SerializedName("info")
    val info: List<Info>?,
    @SerializedName("countErr")
    private val countErr: Int?,
    @SerializedName("trxData")
    val trxData: TrxData?
)
