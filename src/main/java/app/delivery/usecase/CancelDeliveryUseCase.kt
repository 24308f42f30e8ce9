/*
 * Checks an invoice through DeliveryGateway and returns the Boolean result of checkInvoice for the
 * given invoice id.
 */
package app.delivery.usecase

import app.resources3.UseCase
import location.DeliveryGateway

class CancelDeliveryUseCase(
    private val repository: DeliveryGateway
): UseCase<Boolean, CancelDeliveryUseCase.CancelDeliveryParams> {
    class CancelDeliveryParams(val invoiceId: String)
    @Throws(RuntimeException::class)
    override suspend fun execute(param: CancelDeliveryParams?): Boolean {
        /**
         * Only a null param reaches the throw, because invoiceId is a non-null String.
         */
        param?.invoiceId?.let {
            return repository.checkInvoice(it)
        }
        throw RuntimeException("param CancelDeliveryUseCase not available")
    }
}
