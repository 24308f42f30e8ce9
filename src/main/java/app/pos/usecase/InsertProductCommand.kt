/*
 * Contract for storing one shop item built from an id, name and quantity.
 */
package app.pos.usecase

interface InsertProductCommand {

    suspend fun insertProduct(id: Long, name: String, qty: Long)

}
