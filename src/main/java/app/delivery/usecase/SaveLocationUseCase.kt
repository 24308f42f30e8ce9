/*
 * Marks a location as selected by its placeId, then stores the whole location through the delivery
 * gateway.
 */
package app.delivery.usecase

import delivery.model.LocationModel
import location.DeliveryGateway

class SaveLocationUseCase(
 private val repository : DeliveryGateway
){

    /**
     * Selects the location and saves it
     */
    fun save(location : LocationModel) {
        repository.selectLocation(location.placeId)
        repository.addLocation(location)
    }
}
