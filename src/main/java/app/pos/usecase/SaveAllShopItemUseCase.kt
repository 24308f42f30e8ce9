/*
 * Replaces the stored shop items: clears them first, then inserts the given list, so an empty list
 * leaves none.
 */
package app.pos.usecase

import pos.product.ProductStore
import shop.data.ShopItem

class SaveAllShopItemUseCase(
    private val repository: ProductStore
) : SaveAllShopItemsCommand {

    override suspend fun saveAll(items: List<ShopItem>) {
        repository.clearItems()
        repository.insertItems(items)
    }

}
