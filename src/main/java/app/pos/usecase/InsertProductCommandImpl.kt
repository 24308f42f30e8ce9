/*
 * Wraps the three arguments in a ShopItem, with id as idProduct, and passes it to the store's
 * insertItem.
 */
package app.pos.usecase

import pos.product.ProductStore
import shop.data.ShopItem

class InsertProductCommandImpl (private val repository: ProductStore) : InsertProductCommand {

    override suspend fun insertProduct(id: Long, name: String, qty: Long) {
        repository.insertItem(
            item = ShopItem(idProduct = id, name = name, qty = qty)
        )
    }

}
