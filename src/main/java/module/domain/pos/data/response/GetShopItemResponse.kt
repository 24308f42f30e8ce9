/*
 * Response listing shop items, each with nullable id, name and quantity fields.
 */
package module.domain.pos.data.response

data class GetShopItemResponse(
    val status: String?,
    val message: String?,
    val data: List<ShopItem>?
) {
    data class ShopItem(
        val id: Long?,
        val name: String?,
        val qty: Long?
    )
}
