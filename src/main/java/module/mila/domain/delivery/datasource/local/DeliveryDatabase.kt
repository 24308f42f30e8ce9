/*
 * Room database over the location and item-category entity tables, exposing the two DAO interfaces
 * whose implementations Room generates.
 */
package module.mila.domain.delivery.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import data.entity.ItemCategoryEntity
import data.entity.LocationEntity
import delivery.db.DeliveryDao
import delivery.db.DeliveryWriteDao

@Database(entities = [LocationEntity::class, ItemCategoryEntity::class], version = 2, exportSchema = false)
abstract class DeliveryDatabase : RoomDatabase() {
    abstract fun deliveryDao(): DeliveryDao

    abstract fun deliveryItemDao(): DeliveryWriteDao
}
