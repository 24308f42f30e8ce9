/*
 * Retrofit suspend calls for feature flags: fetch all of them, fetch one by key, or update one.
 */
package module.domain.flagging.datasource.remote

import flagging2.AllFlaggingResponse
import flagging2.FlaggingResponse
import module.domain.flag.UpdateFlagRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FlaggingApiService {

    @GET("active/feature/flag")
    suspend fun getAllFlags(): AllFlaggingResponse

    @GET("active/feature/flag/{key}")
    suspend fun getFlagByKey(@Path("key") key: String): FlaggingResponse

    /**
     * Posts to the same path that getAllFlags reads; only the HTTP method separates updating from
     * listing.
     */
    @POST("active/feature/flag")
    suspend fun updateFlag(@Body body: UpdateFlagRequest): FlaggingResponse

}
