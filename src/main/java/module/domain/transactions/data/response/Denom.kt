/*
 * Gson maps a denomination here; all its fields are private and nullable. The amount parses into
 * an Int, while the price uses a Long and so holds values beyond the Int range.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class Denom(
    @SerializedName("amount")
    private val amount: Int?,
    @SerializedName("amountDesc")
    private val amountDesc: String?,
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("price")
    private val price: Long?,
)
