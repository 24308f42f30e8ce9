/*
 * Deletes a product through the store and removes its shop item only when that deletion reports
 * success.
 */
package app.pos.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pos.product.ProductStore

class DeleteProductUseCase(private val repository: ProductStore) : DeleteProductUseCaseApi {

    override suspend fun execute(params: Params?): Boolean {
        if (params == null) throw RuntimeException("param DeleteProductUseCase not available")
        val result = repository.deleteProduct(params.productId)

        // On a false result no item is deleted and false is returned; null params throws before
        // either call.
        if (result) {
            withContext(Dispatchers.IO) {
                repository.deleteItem(params.productId)
            }
        }

        return result
    }

    data class Params(val productId: Long)
}
