/*
 * Looks up the shop items for one number id through the product store, and throws RuntimeException
 * instead of returning null.
 */
package app.pos.usecase

import shop.data.ShopItem
import pos.product.ProductStore

class FetchShopItemsUseCase(
    private val posRepository: ProductStore
) : FetchShopItems {

    override suspend fun execute(params: Params?): List<ShopItem> {
        if (params == null) {
            throw RuntimeException("param FetchShopItemsUseCase not available")
        }
        val numberId = params.numberId ?: ""
        // A null result from the store throws a RuntimeException with the same message as missing
        // params.
        return posRepository.getItemsByNumberId(numberId) ?: throw RuntimeException("param FetchShopItemsUseCase not available")
    }

    data class Params(
        val numberId: String,
        val isInvoice: Boolean = false
    )
}
