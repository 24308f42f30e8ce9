/*
 * Implements ProductApi by calling PosApiService and turning each response into domain types.
 * Product, page and shop-item responses go through their mappers, while delete and save report
 * success by comparing the response message.
 */
package app.shop

import app.mapper.AddProductResponseMapper
import app.mapper.ProductResponseMapper
import app.mapper.ShopItemMapper
import module.domain.pos.data.request.ProductRequest
import module.domain.pos.data.request.SaveShopItemRequest
import module.domain.pos.datasource.remote.PosApiService
import pos.product.ProductApi
import shop.data.DataProduct
import shop.data.Product2
import shop.data.ShopItem

class PosNetworkDataSource(private val service: PosApiService,
                           private val dataProductMapper: ProductResponseMapper,
                           private val productMapper: AddProductResponseMapper,
                           private val shopItemMapper: ShopItemMapper) : ProductApi {
    override suspend fun addProduct(body: ProductRequest): Product2 {
        val res = service.addProduct(body)
        return productMapper.map(res)
    }

    override suspend fun deleteProduct(productId: Long): Boolean {
        val res = service.deleteProduct(productId)
        // True only when the message equals "success" ignoring case, so "SUCCESS" also counts; any
        // other text gives false.
        return res.message.equals("success",true)
    }

    override suspend fun getItemsByNumberId(numberId: String): List<ShopItem> {
        val res = service.getShopItems(numberId)
        return res.data?.map {  shopItemMapper.map(it)
        }.orEmpty()  // Use orEmpty() to ensure non-null result
    }

    /**
     * Forwards page, query and size unchanged and maps the whole response into one DataProduct.
     */
    override suspend fun getProducts(page: Int, query: String, size: Int): DataProduct {
        val res = service.getProducts(page,query,size)
         return dataProductMapper.map(res)
    }

    override suspend fun saveShopItems(body: SaveShopItemRequest): Boolean {
         val res = service.saveShopItems(body)
         // The same case-insensitive "success" check as deleteProduct decides the returned
         // Boolean.
         return res.message.equals("success",true)
    }


}
