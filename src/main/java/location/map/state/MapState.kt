/*
 * Models each stage of the map screen as one sealed hierarchy, so a single state stream can carry
 * place lookups, address lookups, location-settings checks, the current position and permission
 * steps. The screen matches on the subclass to decide what to show. The failed place and address
 * states carry the place id or the coordinates of the request that failed.
 */
package location.map.state

import app.resources4.PlaceResult
import app.ui.state.ViewState
import com.google.android.gms.maps.model.LatLng

/**
 * What the map screen shows, one state at a time, from LocationMapViewModel.
 */
sealed class MapState : ViewState {
    /** The screen can set itself up. */
    object Ready : MapState()

    sealed class Place : MapState() {
        object Loading : Place()
        object Empty : Place()
        data class Loaded(val location: PlaceResult) : Place()
        data class Failed(val placeId: String) : Place()
    }

    sealed class Address : MapState() {
        object Loading : Address()
        data class Loaded(val location: PlaceResult) : Address()
        data class Failed(val latitude: Double, val longitude: Double) : Address()
    }

    /**
     * The outcome of checking the device's location settings; Error carries the exception raised
     * by that check.
     */
    sealed class LocationSettings : MapState() {
        object Usable : LocationSettings()
        object Resolved : LocationSettings()
        object Unavailable : LocationSettings()
        data class Error(val exception: Exception) : LocationSettings()
    }

    sealed class CurrentLocation : MapState() {
        object Loading : CurrentLocation()
        data class Loaded(val latLng: LatLng) : CurrentLocation()
        object Failed : CurrentLocation()
    }

    sealed class Permission : MapState() {
        object Fallback : Permission()
        object Rationale : Permission()
    }
}
