/*
 * Product code and name inside TrxData; both are private and may be null.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("code")
    private val code: String?,
    @SerializedName("name")
    private val name: String?
)
