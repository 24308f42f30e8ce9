/*
 * Retrofit service with one suspending GET of active/balance that returns BalanceResponse.
 */
package module.domain.balance.datasource.remote

import module.domain.balance.data.response.BalanceResponse
import retrofit2.http.GET

interface BalanceApiService {

    @GET("active/balance")
    suspend fun getBalanceInfo(): BalanceResponse
}
