/*
 * Gson request body for saving shop items under a receipt number, with each item serialized with
 * its id, name and quantity.
 */
package module.domain.pos.data.request

import com.google.gson.annotations.SerializedName

data class SaveShopItemRequest(
    @SerializedName("receiptNumber")
    val receiptNumber: String?,
    @SerializedName("item")
    val item: List<ShopItem>
) {
    data class ShopItem(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("qty")
        val qty: Long
    )
}
