/*
 * Room database that stores PendingItem rows at schema version 1 and exposes them through
 * historyDao.
 */
package module.domain.history.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import history.PendingItem
import app.local.HistoryDao

@Database(entities = [PendingItem::class], version = 1, exportSchema = false)
abstract class HistoryDatabase : RoomDatabase() {

    abstract val historyDao: HistoryDao

}
