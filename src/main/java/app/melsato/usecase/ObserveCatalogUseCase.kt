/*
 * Exposes the promos LiveData of PpobDataSource so callers can observe catalog list changes.
 */
package app.melsato.usecase

import androidx.lifecycle.LiveData
import app.catalog2.Catalog
import hi.PpobDataSource

class ObserveCatalogUseCase(
    private val repository: PpobDataSource
) {
    fun getCatalogList(): LiveData<List<Catalog>> = repository.promos
}
