package location.map.state

import app.ui.state.ViewAction

/**
 * What the map screen asks of LocationMapViewModel.
 */
sealed class LocationMapEvent : ViewAction {
    /** Check the device's location settings, then find the current position. */
    object Start : LocationMapEvent()
    /** Find the device's current position again. */
    object Retry : LocationMapEvent()
    /** The map came to rest at these coordinates: look up their address. */
    data class PositionChanged(val latitude: Double, val longitude: Double) : LocationMapEvent()
    /** Fetch the coordinates of a searched place. */
    data class Place(val placeId: String) : LocationMapEvent()

    /** How the system's location-settings resolution screen ended. */
    sealed class ResolutionResult : LocationMapEvent() {
        object Ok : ResolutionResult()
        object Canceled : ResolutionResult()
    }
}
