/*
 * Fetches one page of products from the product store, and throws RuntimeException when params are
 * missing or the store returns null.
 */
package app.pos.usecase

import shop.data.DataProduct
import pos.product.ProductStore

class GetProductsUseCase(
    private val posRepository: ProductStore
) : GetProducts {

    override suspend fun execute(params: Params?): DataProduct {
        if (params == null) {
            throw RuntimeException("param GetProductsUseCase not available")
        }
        val query = params.query
        val page = params.page
        val size = params.size
        // The store takes page first, then query, then size, which is not the order Params
        // declares them in.
        return posRepository.getProducts(page, query, size) ?: throw RuntimeException("param GetProductsUseCase not available")
    }

    data class Params(
        val query: String,
        val size: Int,
        val page: Int
    )
}
