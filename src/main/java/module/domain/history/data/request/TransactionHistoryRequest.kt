/*
 * Gson body for paging transaction history: limit and offset pick the page. With the defaults it
 * asks for ten rows from the start, and offset 20 with limit 10 asks for the third page.
 */
package module.domain.history.data.request

import com.google.gson.annotations.SerializedName

data class TransactionHistoryRequest(
    @SerializedName("orderId")
    val orderId: String = "",

    @SerializedName("limit")
    val limit: Int = 10,

    @SerializedName("offset")
    val offset: Int = 0,

    @SerializedName("trxType")
    val trxType: Int = 0,

    @SerializedName("startTime")
    val startTime: Long = 0,

    @SerializedName("endTime")
    val endTime: Long = 0
)
