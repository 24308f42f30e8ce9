/*
 * Sends product code, invoice ID and PIN as a ConfirmTrxPinRequest and returns the repository's
 * KeyValueData.
 */
package app.transaction.usecase

import app.payment.request.ConfirmTrxPinRequest
import app.transaction.InquiryRepository
import module.libraries.common.model.KeyValueData

class ConfirmPinTrxUseCaseImpl(private val repository: InquiryRepository) : ConfirmPinTrxUseCase {
    override suspend fun execute(params: ConfirmPinTrxParams?): KeyValueData {
        // A null params or null result throws the same RuntimeException; the return inside let is
        // what skips the final throw.
        params?.let {
            return repository.confirmPinTrx(ConfirmTrxPinRequest(it.productCode, it.invoiceID, it.pin))
                ?: throw RuntimeException("param ConfimationPinTrxUseCase not available")
        }
        throw RuntimeException("param ConfimationPinTrxUseCase not available")
    }

    data class ConfirmPinTrxParams (
        val productCode : String = "",
        val invoiceID: String = "",
        val pin: String = ""
    )
}
