/*
 * Builds the Room history database named "module.domain.history" and hands out its HistoryDao.
 */
package app.local

import android.content.Context
import androidx.room.Room
import module.domain.history.datasource.local.HistoryDatabase

fun getHistoryDao(database: HistoryDatabase): HistoryDao {
    return database.historyDao
}

fun createHistoryDatabase(
    context: Context,
): HistoryDatabase {
    // With no migration for a schema change, Room drops and recreates the database, so stored
    // history is lost.
    return Room
        .databaseBuilder(context, HistoryDatabase::class.java, "module.domain.history")
        .fallbackToDestructiveMigration()
        .build()
}
