/*
 * Room DAO for the HistorySearchEntity table, read as PendingItem rows. getAll returns LiveData of
 * rows newest first by createdAt, insert overwrites rows with a clashing key, and clear empties
 * the table.
 */
package app.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import history.PendingItem

@Dao
interface HistoryDao {

    @Query("SELECT * FROM HistorySearchEntity ORDER BY createdAt DESC")
    fun getAll(): LiveData<List<PendingItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(newsData: PendingItem)

    @Query("DELETE FROM HistorySearchEntity")
    fun clear()
}
