/*
 * Creates a product through the store, then records a matching shop item with quantity zero, and
 * returns the created product.
 */
package app.pos.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import module.domain.pos.data.request.ProductRequest
import pos.product.ProductStore
import shop.data.Product2
import shop.data.ShopItem

class AddProductUseCase(private val repository: ProductStore) : AddProductUseCaseApi {

    override suspend fun execute(params: Params?): Product2 {
        // A null params fails before any store call is made.
        if (params == null) throw RuntimeException("param AddProductUseCase not available")

        val product = repository.addProduct(
            body = ProductRequest(params.name)
        )
        // Must follow addProduct because the item takes its id and name from the returned product;
        // this insert runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            repository.insertItem(
                item = ShopItem(idProduct = product.id, name = product.name, qty = 0L)
            )
        }

        return product
    }

    data class Params(val name: String)
}
