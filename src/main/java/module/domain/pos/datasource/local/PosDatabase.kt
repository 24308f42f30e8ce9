package module.domain.pos.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import pos.PosDao

/**
 * Raise version whenever either entity's table shape changes, because Room checks the stored
 * schema against these entities.
 */
@Database(entities = [AddShopItemEntity::class, AddShipmentEntity::class], version = 3, exportSchema = false)
abstract class PosDatabase: RoomDatabase() {
    abstract fun posDao(): PosDao

}
