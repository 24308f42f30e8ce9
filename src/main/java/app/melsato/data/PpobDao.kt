/*
 * Room DAO that caches catalog products and a history list in two tables, each with an observable
 * read, a bulk upsert and a full wipe.
 */
package app.melsato.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.catalog.CatalogEntity
import app.catalog.CatalogProduct

@Dao
interface PpobDao {

    /**
     * Room re-emits this LiveData whenever the table changes, so the inserts and clears below
     * reach observers without a new query.
     */
    @Query("SELECT * FROM CatalogEntity")
    fun observeProducts(): LiveData<List<CatalogEntity>>

    /**
     * Rows whose primary key already exists are overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProducts(list: List<CatalogEntity>)

    @Query("DELETE FROM CatalogEntity")
    fun clearProducts()

    @Query("SELECT * FROM PpobMenuEntity")
    fun observeHistory(): LiveData<List<CatalogProduct>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(list: List<CatalogProduct>)

    @Query("DELETE FROM PpobMenuEntity")
    fun clearHistory()
}
