package app.flagging.db

import androidx.lifecycle.LiveData
import flagging.FlaggingEntity

interface FlaggingDao {

  /**
   * The list type allows null entries, so observers must handle them.
   */
  fun getAll(): LiveData<List<FlaggingEntity?>>
  
  /**
   * The result is nullable, so callers must handle a key with no entity.
   */
  fun findByKey(key: String): FlaggingEntity?

  fun insertAll(flaggings: List<FlaggingEntity>)
  
  fun insert(flagging: FlaggingEntity)
  
  fun clear()
}
