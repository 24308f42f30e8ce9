/*
 * Declares the local store for menus and promos: setters write the data, and readers observe it
 * through LiveData.
 */
package hi

import androidx.lifecycle.LiveData
import app.catalog2.Catalog
import app.catalog2.Menu2

interface PpobLocalDataSource {
    val menus: LiveData<List<Menu2>>

    fun setMenus(menus: List<Menu2>)

    fun setPromos(promos: List<Catalog>)

    val promos: LiveData<List<Catalog>>

    fun clear()

    fun refresh()
}
