/*
 * Implements the PPOB data source by forwarding every call to the injected MenuDataSource. Menu
 * and promo lists are read, written, cleared and refreshed through its cache. Airtime packages,
 * web URLs, promo catalogs, denominations, menus, submenus and templates are fetched through its
 * network. No state is kept here, and network results are never written into the cache by this
 * class. A caller that wants fetched menus or promos to reach observers must pass them to setMenus
 * or setPromos.
 */
package ppob.repository

import androidx.lifecycle.LiveData
import app.catalog2.Catalog
import app.catalog2.Menu2
import app.catalog2.Template
import app.catalog2.WebUrl
import app.menu.MenuDataSource
import module.domain.ppob.domain.model.AirtimePackage
import module.domain.ppob.domain.model.Denom
import hi.PpobDataSource

class PpobRepositoryImpl(private val factory: MenuDataSource) :
    PpobDataSource {
    /**
     * The getter runs on every access, so each read returns whatever LiveData the cache exposes at
     * that moment rather than a stored reference.
     */
    override val menus: LiveData<List<Menu2>>
        get() = factory.cache.menus

    override fun setMenus(items: List<Menu2>) =
        factory.cache.setMenus(items)

    override val promos: LiveData<List<Catalog>>
        get() = factory.cache.promos

    override fun setPromos(items: List<Catalog>) =
        factory.cache.setPromos(items)

    /**
     * Only the cache is touched, and in-flight network calls are unaffected; refresh below works
     * the same way.
     */
    override fun clear() = factory.cache.clear()

    override suspend fun getAirtimePackage(phoneNumber: String): AirtimePackage =
        factory.network.getAirtimePackage(phoneNumber)

    override suspend fun getAirtimePackageByPhone(phoneNumber: String): AirtimePackage =
        factory.network.getAirtimePackageByPhone(phoneNumber)

    override suspend fun generateWebUrlByMenu(typeMenu: String): WebUrl =
        factory.network.generateWebUrlByMenu(typeMenu)

    override suspend fun getCatalogPromo(): List<Catalog> =
        factory.network.getCatalogPromo()

    override suspend fun getDenom(code: String): List<Denom> =
        factory.network.getDenom(code)

    override suspend fun getMenuAgent(): List<Menu2> =
        factory.network.getMenuAgent()

    override suspend fun getPpobMenu(): List<Menu2> =
        factory.network.getPpobMenu()

    /**
     * The id selects the parent menu whose children are fetched. Results are not cached here, so
     * repeated calls hit the network each time.
     */
    override suspend fun getSubMenu(id: Int): List<Menu2> =
        factory.network.getSubMenu(id)

    override suspend fun getTemplate(id: Int): List<Template> =
        factory.network.getTemplate(id)

    override fun refresh() = factory.cache.refresh()
}
