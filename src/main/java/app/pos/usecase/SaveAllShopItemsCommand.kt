/*
 * Contract for replacing all stored shop items with the given list.
 */
package app.pos.usecase

import shop.data.ShopItem

interface SaveAllShopItemsCommand {

    suspend fun saveAll(
        items: List<ShopItem>
    )

}
