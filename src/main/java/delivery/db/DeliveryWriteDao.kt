package delivery.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import data.entity.ItemCategoryEntity

/**
 * Items whose keys already exist are replaced; an empty list writes nothing.
 */
@Dao
interface DeliveryWriteDao {

    /**
     * Insert delivery items into the database.
     *
     * @param itemCategories the list of items to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(itemCategories: List<ItemCategoryEntity>)
}
