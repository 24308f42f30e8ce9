package module.domain.transactions.datasource.remote

import a10.a_2
import a10.o_2
import app.payment.request.ChangeAmountRequest2
import app.payment.request.ConfirmPurchasePinRequest
import app.payment.request.ConfirmTrxPinRequest
import app.payment.request.ConfirmTrxRequest
import app.payment.request.InquiryPurchaseRequest
import app.payment.request.InquiryRequest
import module.domain.transactions.data.response.ChangeAmountResponse
import module.domain.transactions.data.response.InquiryResponse

/**
 * Every call suspends. All of them except changeAmountDetailTrx decode into InquiryResponse.
 */
interface TrxApiService {
    @o_2("trx/agent/inquiry")
    suspend fun createInquiry(@a_2 request: InquiryRequest): InquiryResponse

    @o_2("trx/agent/purchase/inquiry")
    suspend fun createPurchaseInquiry(@a_2 request: InquiryPurchaseRequest): InquiryResponse

    /**
     * confirmTrx below uses this same path with a different request type, so a path change must be
     * made to both.
     */
    @o_2("trx/agent/confirm")
    suspend fun confirmPinTrx(@a_2 request: ConfirmTrxPinRequest): InquiryResponse

    @o_2("trx/agent/purchase/confirm")
    suspend fun confirmPinPurchase(@a_2 request: ConfirmPurchasePinRequest): InquiryResponse

    @o_2("trx/agent/confirm")
    suspend fun confirmTrx(@a_2 request: ConfirmTrxRequest): InquiryResponse

    @o_2("history/add/share")
    suspend fun changeAmountDetailTrx(@a_2 request: ChangeAmountRequest2): ChangeAmountResponse

}
