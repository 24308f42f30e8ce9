/*
 * Empties every stored shop item by delegating to the product store.
 */
package app.pos.usecase

import pos.product.ProductStore

class ClearAllProductsUseCase(private val repository: ProductStore) {

    suspend fun clearAll() {
        repository.clearItems()
    }
}
