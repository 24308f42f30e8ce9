/*
 * Implements the transaction repository by building request objects, calling the API service and
 * converting each response with a mapper. Five operations map through the inquiry mapper to
 * KeyValueData, and the change-amount call alone uses its own mapper to produce a
 * DefaultResponseModel. No state is kept between calls, and errors from the service or mappers are
 * not caught here, so they reach the caller.
 */
package transactions.datasource

import app.payment.request.ChangeAmountRequest
import app.payment.request.ConfirmPurchasePinRequest
import app.payment.request.ConfirmTrxPinRequest
import app.payment.request.ConfirmTrxRequest
import app.payment.request.InquiryPurchaseRequest
import app.payment.request.InquiryRequest
import app.transaction.TransactionRepository
import model.DefaultResponseModel
import module.domain.transactions.datasource.remote.TrxApiService
import module.libraries.common.model.KeyValueData
import transactions.mapper.ChangeAmountMapper
import transactions.mapper.InquiryMapper

class TrxNetworkDataSource(
    private val service: TrxApiService,
    private val mapperChangeAmount: ChangeAmountMapper,
    private val mapperInquiry: InquiryMapper
) : TransactionRepository {
    override suspend fun createPayment(
        shortCode: String,
        amount: String,
        note: String
    ): KeyValueData {
        // A non-blank amount that is not a plain integer, such as "12.5" or "1,000", makes toLong
        // throw before any request is sent.
        return service.createPurchaseInquiry(
            InquiryPurchaseRequest(
                shortCode = shortCode,
                // A blank amount is sent as zero
                amount = if (amount.isBlank()) 0 else amount.toLong(),
                note = note
            )
        ).let(mapperInquiry::toKeyValueData)
    }

    /**
     * The invoice ID and PIN go into the request by position, and the reply uses the same inquiry
     * mapping as createPayment.
     */
    override suspend fun verifyPin(invoiceID: String, pin: String): KeyValueData {
        return service.confirmPinPurchase(ConfirmPurchasePinRequest(invoiceID, pin))
            .let(mapperInquiry::toKeyValueData)
    }

    override suspend fun purchaseProduct(
        productCode: String,
        billingNumber: String,
        denomId: Int,
        additionalData: HashMap<String, String>
    ): KeyValueData {
        // additionalData is placed in the request as given, and denomId is sent as the denomID
        // field.
        return service.createInquiry(
            InquiryRequest(
                productCode = productCode,
                billingNumber = billingNumber,
                additionalData = additionalData,
                denomID = denomId
            )
        ).let(mapperInquiry::toKeyValueData)
    }

    /**
     * This is the only operation here that returns DefaultResponseModel, through the change-amount
     * mapper.
     */
    override suspend fun changeAmountDetailTrx(body: ChangeAmountRequest): DefaultResponseModel {
        return service.changeAmountDetailTrx(body)
            .let(mapperChangeAmount::toChangeAmount)
    }

    /**
     * The caller's prebuilt body is forwarded without change, unlike the methods above that build
     * their own requests.
     */
    override suspend fun confirmPinTrx(body: ConfirmTrxPinRequest): KeyValueData {
        return service.confirmPinTrx(body)
            .let(mapperInquiry::toKeyValueData)
    }

    override suspend fun confirmTrx(body: ConfirmTrxRequest): KeyValueData {
        return service.confirmTrx(body)
            .let(mapperInquiry::toKeyValueData)
    }
}
