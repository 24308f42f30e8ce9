/*
 * Deletes the shop item for the given id by passing it straight to the store.
 */
package app.pos.usecase

import pos.product.ProductStore

class DeleteProductCommandImpl (private val repository: ProductStore) : DeleteProductCommand {

    override suspend fun deleteProduct(productId: Long) {
        repository.deleteItem(productId)
    }

}
