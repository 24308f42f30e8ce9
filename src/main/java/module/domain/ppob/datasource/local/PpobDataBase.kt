package module.domain.ppob.datasource.local

import androidx.room.RoomDatabase
import app.melsato.data.PpobDao

/**
 * Room generates the implementation, and the DAO is only reached through getPpobDao.
 */
abstract class PpobDataBase : RoomDatabase(){
	abstract fun getPpobDao() : PpobDao
}
