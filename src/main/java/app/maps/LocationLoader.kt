/*
 * Forwards location loading straight to the repository.
 */
package app.maps

import location.LocationRepository

class LocationLoader(private val repository: LocationRepository) {

    suspend fun loadLocations() = repository.getLocations()

}
