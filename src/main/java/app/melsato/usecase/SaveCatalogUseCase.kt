/*
 * Saves a catalog list by calling refresh on the data source first and only then setPromos.
 */
package app.melsato.usecase

import app.catalog2.Catalog
import hi.PpobDataSource

class SaveCatalogUseCase(
    private val repository: PpobDataSource
) {
    fun saveCatalog(catalogList: List<Catalog>) {
        repository.refresh()
        repository.setPromos(catalogList)
    }
}
