package app.maps

import app.repository.LocationRepository

/**
 * Pass-through; loading behaviour comes entirely from LocationRepository.
 */
class LocationLoader(private val repository: LocationRepository) {

    suspend fun loadLocations() = repository.loadLocations()

}
