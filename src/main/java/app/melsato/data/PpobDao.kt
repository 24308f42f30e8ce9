package app.melsato.data

import androidx.lifecycle.LiveData
import app.catalog.CatalogEntity
import app.catalog.CatalogProduct

/**
 * Products and history each have an observable read, a bulk insert and a clear.
 */
interface PpobDao {

    fun observeProducts(): LiveData<List<CatalogEntity>>

    fun insertProducts(list: List<CatalogEntity>)

    fun clearProducts()

    fun observeHistory(): LiveData<List<CatalogProduct>>

    fun insertHistory(list: List<CatalogProduct>)

    fun clearHistory()
}
