/*
 * Room database that stores FlaggingEntity rows at schema version 2 and exposes them through
 * FlaggingDao, without exporting its schema.
 */
package module.domain.flagging.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.flagging.db.FlaggingDao
import flagging.FlaggingEntity

@Database(entities = [FlaggingEntity::class], version = 2, exportSchema = false)
abstract class FlaggingDatabase : RoomDatabase() {
    abstract fun flaggingDao(): FlaggingDao
}
