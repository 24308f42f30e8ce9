/*
 * Maps each gateway location to a PlaceResult, copying name, address, place id and coordinates; no
 * locations give an empty list.
 */
package app.delivery.usecase

import app.resources4.PlaceResult
import location.DeliveryGateway

class DeliveryItemMapper(private val repository: DeliveryGateway) {

    fun getDeliveryItems(): List<PlaceResult> = repository.getLocations().map {
        PlaceResult(it.name, it.address, it.placeId, it.latitude, it.longitude)
    }
}
