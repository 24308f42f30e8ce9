/*
 * Declares the suspend Retrofit endpoints for point-of-sale products and saved shop-item history,
 * so every call must run inside a coroutine.
 */
package module.domain.pos.datasource.remote

import module.domain.pos.data.request.ProductRequest
import module.domain.pos.data.request.SaveShopItemRequest
import module.domain.pos.data.response.AddProductResponse
import module.domain.pos.data.response.DeleteProductResponse
import module.domain.pos.data.response.GetShopItemResponse
import module.domain.pos.data.response.ProductResponse
import module.domain.pos.data.response.SaveShopItemResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PosApiService{
    @POST("receiver/income/product")
    suspend fun addProduct(
        @Body body: ProductRequest
    ): AddProductResponse

    /**
     * productId fills the path segment that names the product to remove.
     */
    @DELETE("receiver/income/product/{productId}")
    suspend fun deleteProduct(
        @Path("productId") productId: Long
    ): DeleteProductResponse

    /**
     * Paged product listing. Retrofit leaves a null search out of the query string.
     */
    @GET("receiver/income/product")
    suspend fun getProducts(
        @Query("page") page: Int,
        @Query("search") query: String?,
        @Query("size") size: Int
    ) : ProductResponse

    /**
     * Posts a batch of shop items to the history endpoint.
     */
    @POST("history/product")
    suspend fun saveShopItems(
        @Body body : SaveShopItemRequest
    ) : SaveShopItemResponse

    /**
     * Reads back the shop items stored under numberId, which Retrofit URL-encodes into the path.
     */
    @GET("history/detail/{numberId}/products")
    suspend fun getShopItems(
        @Path("numberId") numberId: String
    ) : GetShopItemResponse
}
