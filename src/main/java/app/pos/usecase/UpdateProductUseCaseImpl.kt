/*
 * Implements UpdateProduct by passing all three arguments unchanged to the product store's
 * updateProduct.
 */
package app.pos.usecase

import pos.product.ProductStore

class UpdateProductUseCaseImpl(private val posRepository: ProductStore) : UpdateProduct {

    override suspend fun updateProduct(productId: Long, newProductId: Long, name: String) {
        return posRepository.updateProduct(productId, newProductId, name)
    }
}
