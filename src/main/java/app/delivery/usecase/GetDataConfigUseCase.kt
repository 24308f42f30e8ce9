/*
 * Returns the gateway's DeliveryConfig unchanged; the param is ignored, so callers may pass null
 * or Unit.
 */
package app.delivery.usecase

import app.resources3.UseCase
import delivery.model.DeliveryConfig
import location.DeliveryGateway

class GetDataConfigUseCase(
    private val repository: DeliveryGateway
): UseCase<DeliveryConfig, Unit> {
    override suspend fun execute(param: Unit?): DeliveryConfig {
        return repository.getDataConfig()
    }
}
