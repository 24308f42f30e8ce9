/*
 * Keeps menus and promo catalogs locally through a PpobDao that Koin injects. Writes map domain
 * items to storage types and insert them. Reads observe the DAO's LiveData and map the rows back
 * to domain types on each emission. Menus use the DAO's history methods, and promos use its
 * product methods.
 */
package app.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.catalog.CatalogEntity
import app.catalog.CatalogProduct
import app.catalog2.Catalog
import app.catalog2.Menu2
import hi.PpobLocalDataSource
import app.melsato.data.PpobDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MenuRepository : PpobLocalDataSource, KoinComponent {

    private val database : PpobDao by inject()

    /**
     * Each read of this property builds a new mapped LiveData, so observers should keep the
     * instance they get.
     */
    override val menus : LiveData<List<Menu2>>
        get() = database.observeHistory().map {
            it.mapMenuNames()
        }

    override fun setMenus(items: List<Menu2>) {
        database.insertHistory(items.map { it.toDomain() })
    }

    override fun setPromos(items: List<Catalog>) {
        database.insertProducts(items.map { it.toDomain() })
    }

    override val promos: LiveData<List<Catalog>>
        get() = database.observeProducts().map {
            it.mapCategoryNames()
        }

    override fun clear() {
        database.clearHistory()
    }

    /**
     * Clears only stored products (promos), while clear() removes only the menu history.
     */
    override fun refresh() {
        database.clearProducts()
    }


    /**
     * Entity Mapper
     */
    private fun List<CatalogEntity>.mapCategoryNames() : List<Catalog> = map {
        it.toNonNullEntity()
    }

    private fun List<CatalogProduct>.mapMenuNames() : List<Menu2> = map {
        it.toNonNullProduct()
    }
}
