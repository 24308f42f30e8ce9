/*
 * buildDatabase creates the flagging Room database under a fixed file name, and provideDao takes
 * its FlaggingDao.
 */
package app.flagging.db

import android.content.Context
import androidx.room.Room
import module.domain.flagging.datasource.local.FlaggingDatabase

object FlaggingDbHelper {

    fun provideDao(database: FlaggingDatabase): FlaggingDao {
        return database.flaggingDao()
    }

    fun buildDatabase(context: Context): FlaggingDatabase {
        // Without a migration for a schema change, Room recreates the tables and stored flags are
        // lost.
        return Room.databaseBuilder(context, FlaggingDatabase::class.java, "module.domain.flagging")
                .fallbackToDestructiveMigration()
                .build()
    }
}
