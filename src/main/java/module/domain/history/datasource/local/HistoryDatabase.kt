package module.domain.history.datasource.local

import androidx.room.RoomDatabase
import app.local.HistoryDao

/**
 * Room generates the implementation of this class; the DAO is reached only through historyDao.
 */
abstract class HistoryDatabase : RoomDatabase() {

    abstract val historyDao: HistoryDao

}
