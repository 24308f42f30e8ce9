/*
 * Room DAO over LocationEntity that reads all rows, inserts one row and deletes rows by id.
 */
package delivery.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import data.entity.LocationEntity

@Dao
interface DeliveryDao {
    @Query("SELECT * from LocationEntity")
    fun getDeliveries(): List<LocationEntity>

    /**
     * REPLACE overwrites any existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDelivery(location: LocationEntity)

    @Query("DELETE FROM LocationEntity WHERE id = :placeId")
    fun deleteDelivery(placeId: String)
}
