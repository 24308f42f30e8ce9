/*
 * Implements ShopItemDao over PosDao, converting ShopItem models to entities on writes and
 * entities back to models on reads through ShopItemMapper. Deletes, clears, id queries and product
 * updates are forwarded unchanged.
 */
package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.mapper.ShopItemMapper
import app.shop.entity.ShopItemEntity
import pos.PosDao
import pos.product.ShopItemDao
import shop.data.ShopItem

class ShopItemRepository(private val shopItemDao: PosDao,private val shopItemMapper: ShopItemMapper) : ShopItemDao {

    override suspend fun deleteItem(itemId: Long) {
        shopItemDao.deleteById(itemId)
    }

    override suspend fun insertItems(item: List<ShopItem>) {
       // Each item is mapped to an entity first, so the DAO receives one list in the same order.
       shopItemDao.insertAll(item.map(shopItemMapper::toEntity))
    }

    override suspend fun clearItems() {
        shopItemDao.clear()
    }

    override suspend fun getItemIds(): List<Long> {
        return shopItemDao.getIds()
    }

    override suspend fun updateProduct(productId: Long, newProductId: Long, name: String) {
        shopItemDao.updateProduct(productId,newProductId,name)
    }

    override suspend fun insertItem(item: ShopItem) {
        shopItemDao.insert(shopItemMapper.toEntity(item))
    }

    /**
     * The returned LiveData re-maps the full entity list to models every time the DAO emits.
     */
    override fun getItems(): LiveData<List<ShopItem>> = shopItemDao.getAll().map {
        it.toItems()
    }


    private fun List<ShopItemEntity>.toItems(): List<ShopItem> {
        return this.map { shopItemMapper.toModel(it) }
    }

}
