/*
 * One denomination as Gson reads it; id is a non-null Int, and toDenom defaults the rest.
 */
package module.domain.ppob.data.response

import com.google.gson.annotations.SerializedName

data class DenomData(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("amountDesc") val amountDesc: String?,
    @SerializedName("price") val price: Long?
)
