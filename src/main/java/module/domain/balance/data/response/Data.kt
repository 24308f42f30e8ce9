/*
 * Deposit and purchase balances as nullable Longs, null when the JSON omits them.
 */
package module.domain.balance.data.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("depositBalance")
    val depositBalance: Long?,
    @SerializedName("purchaseBalance")
    val purchaseBalance: Long?
)
