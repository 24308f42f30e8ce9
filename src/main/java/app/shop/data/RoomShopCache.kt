/*
 * Backs the history local source with a DAO. Reads map stored PendingItem rows to HistoryItem
 * through LiveData, and writes insert a new row stamped with the current time.
 */
package app.shop.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import history.HistoryLocalSource
import app.local.HistoryDao
import app.history4.HistoryItem
import history.PendingItem

class RoomShopCache(
  private val database: HistoryDao
): HistoryLocalSource {

  private fun toDomainModels(list: List<PendingItem>): List<HistoryItem> {
    return list.map { entry -> entry.toDomainModel() }
  }

  /**
   * Refreshing only calls clear on the DAO.
   */
  override suspend fun refreshHistory() {
    database.clear()
  }

  override fun getHistoryLiveData(): LiveData<List<HistoryItem>> {
    return database.getAll().map { toDomainModels(it) }
  }

  /**
   * For example, the title "Red Shoes" is passed as "RedShoes".
   */
  override suspend fun saveHistoryItem(item: HistoryItem) {
    database.insert(
      PendingItem(
        item.title.replace(" ", ""),
        System.currentTimeMillis()
      )
    )
  }

}
