/*
 * Converts a coordinate into a PlaceResult using the platform Geocoder.
 */
package app.maps

import android.location.Address
import android.location.Geocoder
import app.resources4.PlaceResult
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ReverseGeocoder(private val geoDecoderService: Geocoder) {
    /**
     * The name is the first address line cut at its first comma, so "Foo, Bar" gives "Foo"; the
     * coordinates come from the query.
     */
    @Suppress("DEPRECATION")
    private fun Address.toPlace(latLng: LatLng) = PlaceResult(
        name = this.getAddressLine(0).substringBefore(","),
        address = this.getAddressLine(0),
    ).apply {
        latitude = latLng.latitude
        longitude = latLng.longitude
    }

    @Suppress("DEPRECATION")
    suspend fun reverseGeocode(
        coordinate: LatLng,
    ): PlaceResult? = suspendCancellableCoroutine { continuation ->
        val address = geoDecoderService
            .getFromLocation(coordinate.latitude, coordinate.longitude, 1)
            ?.getOrNull(0)
        // The blocking lookup runs on the calling thread; when no address is found, it resumes
        // with null.
        continuation.resume(address?.toPlace(coordinate))
    }
}
