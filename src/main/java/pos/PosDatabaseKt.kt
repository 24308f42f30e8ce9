/*
 * Builds the POS Room database and hands out its DAO.
 */
package pos

import android.content.Context
import androidx.room.Room
import module.domain.pos.datasource.local.PosDatabase

fun createPosDatabase(context: Context): PosDatabase {
    // A schema change without a migration wipes the stored items.
    return Room.databaseBuilder(context, PosDatabase::class.java, "module.domain.pos").fallbackToDestructiveMigration()
        .build()
}
fun providePosDao(database: PosDatabase): PosDao{
    return database.posDao()
}
