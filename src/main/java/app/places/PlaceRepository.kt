/*
 * Saved places are read and written as whole lists of PlaceResult.
 */
package app.places

import app.resources4.PlaceResult

/**
 * Saved (recently chosen) places.
 */
interface PlaceRepository {
    suspend fun getLocations(): List<PlaceResult>
    suspend fun saveLocations(locations: List<PlaceResult>)
}
