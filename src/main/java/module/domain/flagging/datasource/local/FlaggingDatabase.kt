package module.domain.flagging.datasource.local

import androidx.room.RoomDatabase
import app.flagging.db.FlaggingDao

abstract class FlaggingDatabase : RoomDatabase() {
    /**
     * Room implements this accessor; callers reach the DAO only through it.
     */
    abstract fun flaggingDao(): FlaggingDao
}
