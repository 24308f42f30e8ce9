/*
 * Access to shop items: a suspend call that returns Long ids, and an observable list of items.
 */
package app.pos.usecase

import androidx.lifecycle.LiveData
import shop.data.ShopItem

interface ShopItemStore {
    suspend fun insertAll(): List<Long>

    fun getAll(): LiveData<List<ShopItem>>
}
