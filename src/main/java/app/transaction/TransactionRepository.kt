/*
 * Suspend operations for a transaction flow: changing an amount, confirming, verifying a PIN,
 * confirming with a PIN, creating a payment and purchasing a product. Five of them return
 * KeyValueData, and only changeAmountDetailTrx returns DefaultResponseModel.
 */
package app.transaction

import app.payment.request.ChangeAmountRequest
import app.payment.request.ConfirmTrxPinRequest
import app.payment.request.ConfirmTrxRequest
import model.DefaultResponseModel
import module.libraries.common.model.KeyValueData
import java.util.HashMap

interface TransactionRepository {

    suspend fun changeAmountDetailTrx(body: ChangeAmountRequest): DefaultResponseModel
    suspend fun confirmTrx(body: ConfirmTrxRequest): KeyValueData
    suspend fun verifyPin(invoiceID: String, pin: String): KeyValueData
    suspend fun confirmPinTrx(body: ConfirmTrxPinRequest): KeyValueData

    suspend fun createPayment(shortCode: String, amount: String, note: String): KeyValueData
    /**
     * additionalData is typed as java.util.HashMap, not Map, so callers must pass a HashMap.
     */
    suspend fun purchaseProduct(
        productCode: String,
        billingNumber: String,
        denomId: Int,
        additionalData: HashMap<String, String>
    ): KeyValueData
}
