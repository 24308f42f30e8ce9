/*
 * Confirms a delivery by sending an invoice id and pin to the gateway as a ConfirmDeliveryRequest
 * and returning the resulting KeyValueData.
 */
package app.delivery.usecase

import app.resources3.UseCase
import location.DeliveryGateway
import module.libraries.common.model.KeyValueData
import module.mila.domain.delivery.data.request.ConfirmDeliveryRequest

class ConfirmDeliveryUseCase(
    private val repository: DeliveryGateway
)
    : UseCase<KeyValueData, ConfirmDeliveryUseCase.ConfirmDeliveryParams> {
    class ConfirmDeliveryParams(val invoiceId: String, val pin: String)
    @Throws(RuntimeException::class)
    override suspend fun execute(param: ConfirmDeliveryParams?): KeyValueData {
        param?.let {
            // A null param and a null gateway result both throw the same RuntimeException message,
            // so callers cannot tell them apart by message.
            return repository.confirmDelivery(
                ConfirmDeliveryRequest(it.invoiceId, it.pin)
            ) ?: throw RuntimeException("param ConfirmDeliveryUseCase not available")
        }
        throw RuntimeException("param ConfirmDeliveryUseCase not available")
    }
}
