/*
 * Response to a shop-item save, holding only status and message.
 */
package module.domain.pos.data.response

data class SaveShopItemResponse(
    val status: String?,
    val message: String?
)
