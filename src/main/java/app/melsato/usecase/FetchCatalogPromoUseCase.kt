/*
 * Fetches the promo catalog list from PpobDataSource through the UseCase2 contract, ignoring the
 * Unit parameter.
 */
package app.melsato.usecase

import app.catalog2.Catalog
import hi.PpobDataSource
import app.resources3.UseCase2

class FetchCatalogPromoUseCase(
    private val repository: PpobDataSource
): UseCase2<List<Catalog>, Unit>() {
    override suspend fun execute(parameters: Unit?): List<Catalog> = repository.getCatalogPromo()
}
