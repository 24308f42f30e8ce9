/*
 * Contract for removing a stored shop item by its product id.
 */
package app.pos.usecase

interface DeleteProductCommand {

    suspend fun deleteProduct(productId: Long)

}
