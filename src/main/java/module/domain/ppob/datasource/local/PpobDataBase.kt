/*
 * Declares the Room database that holds the CatalogProduct and CatalogEntity tables, reached
 * through PpobDao.
 */
package module.domain.ppob.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.catalog.CatalogEntity
import app.catalog.CatalogProduct
import app.melsato.data.PpobDao

/**
 * Schema version 4; any change to the entities needs a version bump.
 */
@Database(entities = [CatalogProduct::class, CatalogEntity::class], version = 4, exportSchema = false)
abstract class PpobDataBase : RoomDatabase(){
	abstract fun getPpobDao() : PpobDao
}
