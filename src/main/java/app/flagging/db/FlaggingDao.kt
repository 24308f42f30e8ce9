/*
 * Room queries over FlaggingEntity rows: an observed full read, a lookup by key, replacing inserts
 * and a full wipe.
 */
package app.flagging.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import flagging.FlaggingEntity

@Dao
interface FlaggingDao {

  /**
   * Observers get the whole table again on each change.
   */
  @Query("SELECT * FROM FlaggingEntity")
  fun getAll(): LiveData<List<FlaggingEntity>>
  
  /**
   * Returns null when no row matches; the backticks quote the column name key.
   */
  @Query("SELECT * FROM FlaggingEntity WHERE `key` = :key")
  fun findByKey(key: String): FlaggingEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(flaggings: List<FlaggingEntity>)
  
  /**
   * REPLACE means an entity that clashes with a stored row overwrites that row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(flagging: FlaggingEntity)
  
  @Query("DELETE FROM FlaggingEntity")
  fun clear()
}
