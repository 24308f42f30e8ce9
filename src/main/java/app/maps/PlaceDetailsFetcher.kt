/*
 * Fetches details for one place ID from the Places API and returns them as a PlaceResult. Only the
 * name, address and coordinates are requested, and the callback outcome is bridged into a
 * suspended coroutine.
 */
package app.maps

import app.resources4.PlaceResult
import app.util.nonNullDouble
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PlaceDetailsFetcher(private val placesClient: PlacesClient) {

    suspend fun fetchPlace(placeId: String) = suspendCoroutine<PlaceResult> { continuation ->
        val fields = listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME)
        placesClient.fetchPlace(FetchPlaceRequest.newInstance(placeId, fields))
            .addOnSuccessListener { response: FetchPlaceResponse ->
                val place = response.place
                // Coordinates can be absent, so the nullable latitude and longitude pass through
                // nonNullDouble instead of being read directly.
                val latLng = place.latLng
                val result = PlaceResult(
                    name = place.name,
                    address = place.address,
                    placeId = placeId,
                ).apply {
                    latitude = nonNullDouble(latLng?.latitude)
                    longitude = nonNullDouble(latLng?.longitude)
                }
                // Failures from the request are rethrown to the caller.
                continuation.resume(result)
            }.addOnFailureListener { continuation.resumeWithException(it) }
    }
}
