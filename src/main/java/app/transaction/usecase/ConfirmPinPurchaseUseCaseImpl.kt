/*
 * Checks a PIN against an invoice through the repository and returns its KeyValueData.
 */
package app.transaction.usecase

import app.transaction.InquiryRepository
import module.libraries.common.model.KeyValueData

class ConfirmPinPurchaseUseCaseImpl(private val repository: InquiryRepository) :
    ConfirmPinPurchaseUseCase {
    override suspend fun execute(params: ConfirmPinPurchaseParams?): KeyValueData {
        // A null params and a null repository result throw the same RuntimeException, so callers
        // cannot tell the two apart by message.
        params?.let {
            return repository.verifyPin(it.invoiceID, it.pin)?: throw RuntimeException("param ConfimationPinTrxUseCase not available")
        }
        throw RuntimeException("param ConfimationPinTrxUseCase not available")
    }

    data class ConfirmPinPurchaseParams (
        val invoiceID: String = "",
        val pin: String = ""
    )
}
