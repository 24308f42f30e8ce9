/*
 * Implements ProductStore by forwarding each call to one of two sources held by PosDataSources.
 * Operations on local items go to cache: inserting, deleting, clearing, listing, reading ids and
 * updating product ids. Creating, deleting, listing and saving products, and lookup by number id,
 * go to network. No method here calls both sources, so nothing in this class copies network
 * results into the cache.
 */
package app.pos.repository

import androidx.lifecycle.LiveData
import app.shop.PosDataSources
import module.domain.pos.data.request.ProductRequest
import module.domain.pos.data.request.SaveShopItemRequest
import pos.product.ProductStore
import shop.data.DataProduct
import shop.data.Product2
import shop.data.ShopItem

class ShopItemRepositoryImpl (private val dataSourceFactory: PosDataSources) : ProductStore {
    /**
     * Removes the item from the cache only; unlike deleteProduct, it leaves the network product
     * untouched.
     */
    override suspend fun deleteItem(itemId: Long) {
        dataSourceFactory.cache.deleteItem(itemId)
    }

    override suspend fun addProduct(body: ProductRequest): Product2 {
        return this.dataSourceFactory.network.addProduct(body)
    }

    override suspend fun insertItems(item: List<ShopItem>) {
        this.dataSourceFactory.cache.insertItems(item)
    }

    override suspend fun clearItems() {
        this.dataSourceFactory.cache.clearItems()
    }

    override suspend fun getItemIds(): List<Long> {
        return this.dataSourceFactory.cache.getItemIds()
    }

    /**
     * Network-only delete that returns the network's Boolean as is and leaves cached items
     * untouched.
     */
    override suspend fun deleteProduct(productId: Long): Boolean {
        return this.dataSourceFactory.network.deleteProduct(productId)
    }

    /**
     * Cache-only update that passes the old id, new id and name to the cache in that order.
     */
    override suspend fun updateProduct(
        productId: Long,
        newProductId: Long,
        name: String
    ) {
        this.dataSourceFactory.cache.updateProduct(productId, newProductId, name)
    }

    /**
     * Reads from network, not from the cached items that getItems exposes.
     */
    override suspend fun getItemsByNumberId(numberId: String): List<ShopItem> {
        return this.dataSourceFactory.network.getItemsByNumberId(numberId = numberId)
    }

    override suspend fun insertItem(item: ShopItem) {
        this.dataSourceFactory.cache.insertItem(item)
    }


    /**
     * Arguments are forwarded in order page, query, size.
     */
    override suspend fun getProducts(
        page: Int,
        query: String,
        size: Int
    ): DataProduct {
        return this.dataSourceFactory.network.getProducts(
            page,
            query,
            size
        )
    }

    /**
     * Not a suspend function: it hands back the cache's LiveData directly so callers can observe
     * it.
     */
    override fun getItems(): LiveData<List<ShopItem>> {
        return this.dataSourceFactory.cache.getItems()
    }

    override suspend fun saveShopItems(body: SaveShopItemRequest): Boolean {
        return this.dataSourceFactory.network.saveShopItems(body)
    }

}
