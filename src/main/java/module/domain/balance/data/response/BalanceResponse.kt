/*
 * Gson-mapped reply to a balance request, wrapping a Data payload with status and message.
 */
package module.domain.balance.data.response

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
