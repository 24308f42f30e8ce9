/*
 * Declares the local storage operations for shop items: inserting, updating, deleting, clearing
 * and listing.
 */
package pos.product

import androidx.lifecycle.LiveData
import shop.data.ShopItem

interface ShopItemDao {

    suspend fun updateProduct(productId: Long, newProductId: Long, name: String)

    suspend fun deleteItem(itemId: Long)

    suspend fun getItemIds(): List<Long>

    suspend fun insertItems(item: List<ShopItem>)

    suspend fun insertItem(item : ShopItem)

    suspend fun clearItems()

    /**
     * This is the only non-suspend member; it returns an observable list in place of a one-shot
     * result.
     */
    fun getItems() : LiveData<List<ShopItem>>

}
