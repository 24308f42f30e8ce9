/*
 * Adapts location use cases to PlaceRepository. Reads come straight from DeliveryItemMapper. Saves
 * turn the first PlaceResult into a LocationModel and hand it to SaveLocationUseCase on the IO
 * dispatcher.
 */
package location

import app.delivery.usecase.DeliveryItemMapper
import app.delivery.usecase.SaveLocationUseCase
import app.places.PlaceRepository
import app.resources4.PlaceResult
import delivery.model.LocationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class LocationRepository(
    private val saveLocationUseCase: SaveLocationUseCase,
    private val getAllLocationUseCase: DeliveryItemMapper
) : PlaceRepository {

    override suspend fun getLocations(): List<PlaceResult> = getAllLocationUseCase.getDeliveryItems()
    override suspend fun saveLocations(locations: List<PlaceResult>) = coroutineScope {
        // The save runs on Dispatchers.IO and suspends the caller until it finishes.
        withContext(Dispatchers.IO) {
            // Only locations[0] is stored, so later entries are dropped and an empty list saves
            // nothing.
            if (locations.isNotEmpty()) {
                val currentLocation = locations[0]
                // A null placeId, name or address is replaced with "" so that LocationModel
                // receives non-null text, while latitude and longitude pass through unchanged.
                val loc = LocationModel(
                    currentLocation.placeId ?: "",
                    currentLocation.name ?: "",
                    currentLocation.address ?: "",
                    currentLocation.latitude,
                    currentLocation.longitude
                )
                saveLocationUseCase.save(loc)
            }
        }
    }
}
