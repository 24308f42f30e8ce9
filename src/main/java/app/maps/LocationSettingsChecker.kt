/*
 * Suspends until the settings client confirms that the device location settings satisfy a default
 * location request.
 */
package app.maps

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LocationSettingsChecker(private val settingsClient: SettingsClient) {

    suspend fun ensureLocationSettings() {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create())
            .build()

        // Returns normally only on success; any exception the check fails with propagates to the
        // caller unchanged.
        suspendCoroutine<Unit> {
            settingsClient.checkLocationSettings(request)
                .addOnSuccessListener { _ ->
                    it.resume(Unit)
                }
                .addOnFailureListener { exception ->
                    it.resumeWithException(exception)
                }
        }
    }
}
