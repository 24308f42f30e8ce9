package app.pos.usecase

import shop.data.ShopItem
import module.domain.pos.data.request.SaveShopItemRequest
import pos.product.ProductStore

class SaveShopItemsUseCase(
    private val posRepository: ProductStore
) : SaveShopItems {

    override suspend fun execute(params: Params?): Boolean {
        if (params == null) {
            // Null params throw, with a message naming PostShopItemsUseCase.
            throw RuntimeException("param PostShopItemsUseCase not available")
        }
        // Each item is sent as its product id, name and qty. An empty list still sends
        // one request.
        val shopItemIds = params.items.map {
            SaveShopItemRequest.ShopItem(
                it.idProduct,
                it.name,
                it.qty
            )
        }
        val shopItemRequest = SaveShopItemRequest(
            params.numberId,
            shopItemIds
        )
        return posRepository.saveShopItems(shopItemRequest)
    }

    data class Params(
        val numberId: String,
        val items: List<ShopItem>
    )
}
