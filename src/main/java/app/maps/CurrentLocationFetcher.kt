/*
 * Suspends until the fused location provider returns one high-accuracy current fix, then converts
 * it to a map LatLng. The callback-based task is bridged into a coroutine, and the cancellation
 * token is cancelled as soon as either listener fires.
 */
package app.maps

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CurrentLocationFetcher(private val fusedLocationProviderClient: FusedLocationProviderClient) {

    private fun Location.toLatLng() = LatLng(this.latitude, this.longitude)

    /**
     * Resumes with the coordinates, or throws IllegalStateException when the provider succeeds
     * with a null location. Provider failures are rethrown unchanged, and the wait cannot be
     * cancelled from outside.
     */
    suspend fun getCurrentLatLng() = suspendCoroutine<LatLng> {
            val cancellationSource = CancellationTokenSource()
            fusedLocationProviderClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationSource.token)
                .addOnSuccessListener { location: Location? ->
                    cancellationSource.cancel()
                    if (location != null) it.resume(location.toLatLng())
                    else it.resumeWithException(IllegalStateException("failed get last known location"))
                }
                .addOnFailureListener { exception ->
                    cancellationSource.cancel()
                    it.resumeWithException(exception)
                }
        }
}
