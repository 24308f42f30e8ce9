/*
 * Passes a list of place results to the repository for saving.
 */
package app.maps

import location.LocationRepository
import app.resources4.PlaceResult

class LocationSaver(private val repository: LocationRepository) {

    suspend fun saveLocations(locations: List<PlaceResult>) = repository.saveLocations(
        locations
    )
}
