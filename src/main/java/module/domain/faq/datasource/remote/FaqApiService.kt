/*
 * Declares Retrofit suspend calls for the FAQ feature: top-level and child categories, paged FAQ
 * lists for a category, popular entries, one FAQ by id, and complaint submission. Each call
 * returns the parsed response object, or throws when the request fails.
 */
package module.domain.faq.datasource.remote

import module.domain.faq.data.request.SubmitComplaintRequest
import module.domain.faq.data.response.CategoryResponse
import module.domain.faq.data.response.DetailFaqResponse
import module.domain.faq.data.response.FaqResponse
import module.domain.faq.data.response.PopularResponse
import module.domain.faq.data.response.SubmitComplaintResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FaqApiService {

    @GET("faq/category")
    suspend fun getCategoryList(): CategoryResponse

    /**
     * Uses the same endpoint as getCategoryList; only the parentCategory query parameter narrows
     * the result to that parent's children.
     */
    @GET("faq/category")
    suspend fun getSubCategoryList(@Query("parentCategory")parentCategory: Int): CategoryResponse

    @GET("faq")
    suspend fun getFaqByCategoryIdList(
        @Query("categoryid") categoryId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): FaqResponse

    @GET("faq/popular")
    suspend fun getPopularList(): PopularResponse

    @GET("faq/{id}")
    suspend fun getDetailFaq(@Path("id") faqId: Int): DetailFaqResponse

    @POST("faq/submit")
    suspend fun postSubmitComplaint(@Body requestBody: SubmitComplaintRequest): SubmitComplaintResponse
}
