/*
 * Sends product code, invoice ID and password as a ConfirmTrxRequest and returns the repository's
 * KeyValueData.
 */
package app.transaction.usecase

import app.payment.request.ConfirmTrxRequest
import app.transaction.InquiryRepository
import module.libraries.common.model.KeyValueData

class ConfirmTrxUseCaseImpl(private val repository: InquiryRepository) : ConfirmTrxUseCase {
    override suspend fun execute(params: ConfirmTrxParams?): KeyValueData {
        // Null params and a null repository result raise the same RuntimeException, so the message
        // cannot show which one failed.
        params?.let {
            return repository.confirmTrx(ConfirmTrxRequest(it.productCode, it.invoiceID, it.password))
                ?: throw RuntimeException("param ConfimationTrxUseCase not available")
        }
        throw RuntimeException("param ConfimationTrxUseCase not available")
    }

    data class ConfirmTrxParams (
        val productCode : String = "",
        val invoiceID: String = "",
        val password: String = ""
    )
}
