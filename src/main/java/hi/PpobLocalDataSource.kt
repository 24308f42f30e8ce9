package hi

import androidx.lifecycle.LiveData
import app.catalog2.Catalog
import app.catalog2.Menu2

/**
 * Menus and promos are written as plain lists and read back as LiveData.
 */
interface PpobLocalDataSource {
    fun getMenus(): LiveData<List<Menu2>>

    fun setMenus(menus: List<Menu2>)

    fun setPromos(promos: List<Catalog>)

    fun getPromos(): LiveData<List<Catalog>>

    fun clear()

    fun refresh()
}
