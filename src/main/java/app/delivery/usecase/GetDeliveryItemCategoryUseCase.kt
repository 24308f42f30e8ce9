/*
 * Loads item categories from the gateway, writes them back as ItemCategoryEntity values through
 * updateLocations, then returns a fresh fetch.
 */
package app.delivery.usecase

import app.resources3.UseCase
import data.entity.ItemCategoryEntity
import delivery.model.DeliveryItemCategory
import location.DeliveryGateway

class GetDeliveryItemCategoryUseCase(
    private val repository: DeliveryGateway
)
    : UseCase<List<DeliveryItemCategory>, Unit> {
    override suspend fun execute(param: Unit?): List<DeliveryItemCategory> {
        repository.getDataItemCategory().map {
            ItemCategoryEntity(it.id, it.name, it.code)
        }.also { repository.updateLocations(it) }
        // getDataItemCategory runs twice, and the returned list comes from the second call, made
        // after the update.
        return repository.getDataItemCategory()
    }
}
