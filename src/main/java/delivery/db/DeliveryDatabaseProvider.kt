/*
 * Builds the Room delivery database and exposes its two DAOs.
 */
package delivery.db

import android.content.Context
import androidx.room.Room
import module.mila.domain.delivery.datasource.local.DeliveryDatabase

fun createDatabase(context: Context): DeliveryDatabase {
    return Room.databaseBuilder(
        context,
        DeliveryDatabase::class.java,
        "module.mila.domain.delivery"
    ).fallbackToDestructiveMigration().build()
}

fun deliveryWriteDao(database: DeliveryDatabase): DeliveryWriteDao {
    return database.deliveryItemDao()
}

fun deliveryDao(database: DeliveryDatabase): DeliveryDao {
    return database.deliveryDao()
}
