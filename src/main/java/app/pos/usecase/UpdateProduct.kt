/*
 * Contract for updating a product, given its current id, a new id and a name.
 */
package app.pos.usecase

interface UpdateProduct {
    suspend fun updateProduct(productId: Long, newProductId: Long, name: String)
}
