/*
 * Forwards each call straight to the product store and does no caching or conversion of its own.
 */
package app.pos.usecase

import androidx.lifecycle.LiveData
import shop.data.ShopItem
import pos.product.ProductStore

class ShopItemStoreImpl(private val posRepository: ProductStore) : ShopItemStore {

    override suspend fun insertAll(): List<Long>  {
        return posRepository.getItemIds()
    }

    override fun getAll(): LiveData<List<ShopItem>> {
        return posRepository.getItems()
    }
}
