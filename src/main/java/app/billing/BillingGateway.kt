/*
 * Implements InquiryRepository by passing each call, with its arguments unchanged, to the network
 * object held by the LazyNetworkHolder, and returns that call's result as is. No method adds
 * checks, mapping, retries or error handling, so any exception from the network call reaches the
 * caller. The network is read from the holder on every call rather than kept in a field.
 */
package app.billing

import app.payment.request.ChangeAmountRequest
import app.payment.request.ConfirmTrxPinRequest
import app.payment.request.ConfirmTrxRequest
import app.transaction.InquiryRepository
import model.DefaultResponseModel
import module.libraries.common.model.KeyValueData
import transactions.datasource.LazyNetworkHolder

class BillingGateway(
    private val factory: LazyNetworkHolder
) : InquiryRepository {
    override suspend fun createPayment(
        shortCode: String,
        amount: String,
        note: String
    ): KeyValueData {
        return factory.network.createPayment(shortCode, amount, note)
    }

    override suspend fun verifyPin(invoiceID: String, pin: String): KeyValueData {
        return factory.network.verifyPin(invoiceID, pin)
    }

    override suspend fun purchaseProduct(
        productCode: String,
        billingNumber: String,
        denomId: Int,
        additionalData: HashMap<String, String>
    ): KeyValueData {
        return factory.network.purchaseProduct(productCode, billingNumber, denomId, additionalData)
    }

    /**
     * Unlike the other methods, this one returns a DefaultResponseModel rather than KeyValueData,
     * passed through unchanged.
     */
    override suspend fun changeAmountDetailTrx(body: ChangeAmountRequest): DefaultResponseModel {
        return factory.network.changeAmountDetailTrx(body)
    }

    override suspend fun confirmPinTrx(body: ConfirmTrxPinRequest): KeyValueData {
        return factory.network.confirmPinTrx(body)
    }

    override suspend fun confirmTrx(body: ConfirmTrxRequest): KeyValueData {
        return factory.network.confirmTrx(body)
    }
}
