package module.domain.pos.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.shop.entity.ShopItemEntity
import pos.PosDao

/**
 * Raise version whenever the entity's table shape changes, because Room checks the stored
 * schema against these entities.
 */
@Database(entities = [ShopItemEntity::class], version = 4, exportSchema = false)
abstract class PosDatabase: RoomDatabase() {
    abstract fun posDao(): PosDao

}
