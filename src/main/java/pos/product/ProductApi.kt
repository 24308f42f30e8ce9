/*
 * Declares the remote product operations: deleting, adding, paging through products and saving or
 * looking up shop items.
 */
package pos.product

import module.domain.pos.data.request.ProductRequest
import module.domain.pos.data.request.SaveShopItemRequest
import shop.data.DataProduct
import shop.data.Product2
import shop.data.ShopItem

interface ProductApi {

    suspend fun deleteProduct(productId: Long): Boolean

    suspend fun addProduct(body: ProductRequest): Product2

    /**
     * Page, search query and page size are all supplied by the caller.
     */
    suspend fun getProducts(page: Int, query: String, size: Int): DataProduct

    suspend fun saveShopItems(body: SaveShopItemRequest): Boolean

    suspend fun getItemsByNumberId(numberId: String): List<ShopItem>

}
