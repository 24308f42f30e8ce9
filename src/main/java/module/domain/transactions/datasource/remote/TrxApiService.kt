/*
 * Declares the remote endpoints for the transaction flow as Retrofit suspend calls. Each posts its
 * request object as the body and returns the decoded response. The inquiry, PIN confirmation and
 * plain confirmation calls all return InquiryResponse, and only the history share call returns
 * ChangeAmountResponse.
 */
package module.domain.transactions.datasource.remote

import retrofit2.http.Body
import retrofit2.http.POST
import app.payment.request.ChangeAmountRequest
import app.payment.request.ConfirmPurchasePinRequest
import app.payment.request.ConfirmTrxPinRequest
import app.payment.request.ConfirmTrxRequest
import app.payment.request.InquiryPurchaseRequest
import app.payment.request.InquiryRequest
import module.domain.transactions.data.response.ChangeAmountResponse
import module.domain.transactions.data.response.InquiryResponse

interface TrxApiService {
    @POST("trx/agent/inquiry")
    suspend fun createInquiry(@Body request: InquiryRequest): InquiryResponse

    @POST("trx/agent/purchase/inquiry")
    suspend fun createPurchaseInquiry(@Body request: InquiryPurchaseRequest): InquiryResponse

    @POST("trx/agent/confirm")
    suspend fun confirmPinTrx(@Body request: ConfirmTrxPinRequest): InquiryResponse

    @POST("trx/agent/purchase/confirm")
    suspend fun confirmPinPurchase(@Body request: ConfirmPurchasePinRequest): InquiryResponse

    /**
     * Posts to the same path as confirmPinTrx, so both calls reach one endpoint and differ only in
     * the request body sent.
     */
    @POST("trx/agent/confirm")
    suspend fun confirmTrx(@Body request: ConfirmTrxRequest): InquiryResponse

    @POST("history/add/share")
    suspend fun changeAmountDetailTrx(@Body request: ChangeAmountRequest): ChangeAmountResponse

}
