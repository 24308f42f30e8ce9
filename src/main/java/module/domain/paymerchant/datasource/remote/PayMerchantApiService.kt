/*
 * Declares suspending Retrofit endpoints. Two POST calls resolve a merchant, one from a
 * merchant-ID body and one from a QR-code body, and both return the same response type. A GET call
 * returns recent transactions.
 */
package module.domain.paymerchant.datasource.remote

import module.domain.paymerchant.data.request.ExtractMIDRequest
import module.domain.paymerchant.data.request.ExtractQrCodeRequest
import module.domain.paymerchant.data.response.ExtractQrCodeResponse
import module.domain.paymerchant.data.response.HistoryTransactionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PayMerchantApiService {
    @POST("trx/agent/purchase/merchant")
    suspend fun extractByMID(
        @Body body: ExtractMIDRequest
    ): ExtractQrCodeResponse

    @POST("trx/agent/purchase/qr")
    suspend fun extractByQrCode(
        @Body body: ExtractQrCodeRequest
    ): ExtractQrCodeResponse

    /**
     * The trxType argument fills the {trxType} path segment, so "X" requests
     * active/recent/transaction/X.
     */
    @GET("active/recent/transaction/{trxType}")
    suspend fun getHistoryTransaction(
        @Path("trxType") trxType: String
    ): HistoryTransactionResponse
}
