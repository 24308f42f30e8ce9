/*
 * Fetches delivery information for an order id from DeliveryGateway and returns it as
 * KeyValueData.
 */
package app.delivery.usecase

import app.resources3.UseCase
import location.DeliveryGateway
import module.libraries.common.model.KeyValueData

class GetDeliveryInformationUseCase(
    private val repository: DeliveryGateway
): UseCase<KeyValueData, GetDeliveryInformationUseCase.GetDeliveryInformationParams> {
    class GetDeliveryInformationParams(val orderId: String)
    @Throws(RuntimeException::class)
    override suspend fun execute(param: GetDeliveryInformationParams?): KeyValueData {
        param?.orderId?.let {
            // A null param and a null gateway result both end in the same RuntimeException.
            return repository.getDeliveryInformation(it) ?: throw RuntimeException("param GetDeliveryInformation not available")
        }
        throw RuntimeException("param GetDeliveryInformation not available")
    }
}
