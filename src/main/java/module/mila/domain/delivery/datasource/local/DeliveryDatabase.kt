package module.mila.domain.delivery.datasource.local

import androidx.room.RoomDatabase
import delivery.db.DeliveryDao
import delivery.db.DeliveryWriteDao

/**
 * Room generates the body of each abstract DAO accessor below.
 */
abstract class DeliveryDatabase : RoomDatabase() {
    abstract fun deliveryDao(): DeliveryDao

    abstract fun deliveryItemDao(): DeliveryWriteDao
}
