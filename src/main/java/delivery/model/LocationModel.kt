/*
 * Holds a place's id, name, address and editable coordinates, and copies them into a
 * LocationEntity.
 */
package delivery.model

import data.entity.LocationEntity

data class LocationModel(
    val placeId: String,
    val name: String,
    val address: String,
    var latitude: Double,
    var longitude: Double
) {
    fun toPlace() = LocationEntity(
        placeId = placeId,
        name = name,
        address = address,
        latitude = latitude,
        longitude = longitude
    )
}
