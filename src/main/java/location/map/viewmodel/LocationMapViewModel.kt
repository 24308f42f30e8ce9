package location.map.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dispatch.AppDispatchers
import app.maps.CurrentLocationFetcher
import app.maps.LocationSettingsChecker
import app.maps.PlaceDetailsFetcher
import app.maps.ReverseGeocoder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.map.state.LocationMapEvent
import location.map.state.MapState
import viewmodel.StateEventViewModel

/**
 * Turns map events into one MapState at a time, using the four injected location services.
 */
class LocationMapViewModel(
    private val getLocationAddress: ReverseGeocoder,
    private val getLocationAddressByPlaceId: PlaceDetailsFetcher,
    private val checkLocationSetting: LocationSettingsChecker,
    private val getLatLng: CurrentLocationFetcher
) : StateEventViewModel<LocationMapEvent, MapState>(MapState.Ready) {

    /**
     * No loading state is set first. Usable settings go on to the current position; any exception
     * from the settings check becomes LocationSettings.Error, which keeps the exception.
     */
    private fun checkIsLocationUsable() {
        // This coroutine sets no loading state before the settings check, so the previous state
        // stays visible until the check returns or throws.
        viewModelScope.launch {
            try {
                checkLocationSetting.ensureLocationSettings()
                setState {
                    MapState.LocationSettings.Usable
                }
                // Usable is published before this call, so observers see Usable and then
                // CurrentLocation.Loading. The call starts its own coroutine, so exceptions from
                // the position fetch are not caught here; they end as CurrentLocation.Failed.
                getLastKnownLatLng()
            } catch (e: Exception) {
                setState {
                    MapState.LocationSettings.Error(e)
                }
            }
        }
    }

    /**
     * Place.Loading is set synchronously, before the coroutine starts, so it is published before
     * any result from the fetch.
     */
    private fun fetchLatLng(placeId: String) {
        setState {
            MapState.Place.Loading
        }
        viewModelScope.launch {
            try {
                val result =
                    withContext(AppDispatchers.main) {
                        getLocationAddressByPlaceId.fetchPlace(placeId)
                    }
                setState {
                    MapState.Place.Loaded(result)
                }
            } catch (e: Exception) {
                // Unlike LocationSettings.Error, the failed state keeps only the placeId and not
                // the exception.
                e.printStackTrace()
                setState {
                    MapState.Place.Failed(placeId)
                }
            }
        }
    }

    /**
     * Three paths reach this method: usable settings, the Retry event, and nothing else. Each call
     * sets Loading and starts an independent fetch.
     */
    private fun getLastKnownLatLng() {
        setState {
            MapState.CurrentLocation.Loading
        }
        viewModelScope.launch {
            try {
                val place = getLatLng.getCurrentLatLng()
                setState {
                    MapState.CurrentLocation.Loaded(place)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setState {
                    MapState.CurrentLocation.Failed
                }
            }
        }
    }

    /**
     * A null result from reverseGeocode and a thrown exception both end as Address.Failed with the
     * same coordinates the event carried.
     */
    private fun getLocationAddress(latitude: Double, longitude: Double) {
        setState {
            MapState.Address.Loading
        }
        viewModelScope.launch {
            try {
                val place =
                    withContext(AppDispatchers.main) {
                        // The LatLng is built inside the withContext block from the two raw
                        // doubles, so the geocoder receives exactly the event's coordinates.
                        val latLng = LatLng(latitude, longitude)
                        getLocationAddress.reverseGeocode(latLng)
                    }
                setState {
                    if (place != null) {
                        MapState.Address.Loaded(place)
                    } else {
                        MapState.Address.Failed(latitude, longitude)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setState {
                    MapState.Address.Failed(latitude, longitude)
                }
            }
        }
    }

    /**
     * Every branch returns as soon as its helper has launched work, so reduce never waits for a
     * load. Each result is applied when its own coroutine finishes, not in the order the events
     * arrived.
     */
    override suspend fun reduce(currentState: MapState, event: LocationMapEvent) {
        when (event) {
            is LocationMapEvent.Place -> fetchLatLng(event.placeId)
            is LocationMapEvent.PositionChanged -> getLocationAddress(event.latitude, event.longitude)
            is LocationMapEvent.Start -> checkIsLocationUsable()
            is LocationMapEvent.Retry -> getLastKnownLatLng()
            is LocationMapEvent.ResolutionResult.Canceled -> {
                // The resolution branches only set a state. No settings check or location fetch is
                // started from here.
                setState {
                    MapState.LocationSettings.Unavailable
                }
            }
            is LocationMapEvent.ResolutionResult.Ok -> {
                setState {
                    MapState.LocationSettings.Resolved
                }
            }
        }
    }

    /**
     * The factory holds the same four services and passes them to the view model in constructor
     * order.
     */
    class Factory(
        private val getLocationAddress: ReverseGeocoder,
        private val getLocationAddressByPlaceId: PlaceDetailsFetcher,
        private val checkLocationSetting: LocationSettingsChecker,
        private val getLatLng: CurrentLocationFetcher
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast to T cannot be checked at runtime. The isAssignableFrom test guards it, so
            // only LocationMapViewModel or one of its supertypes reaches the cast.
            @Suppress("UNCHECKED_CAST")
            if (modelClass.isAssignableFrom(LocationMapViewModel::class.java)) {
                return LocationMapViewModel(
                    getLocationAddress,
                    getLocationAddressByPlaceId,
                    checkLocationSetting,
                    getLatLng
                ) as T
            }
            // Any class that fails the assignability test is rejected here, with the class named
            // in the message.
            throw IllegalArgumentException("Cannot create an instance of $modelClass")
        }
    }
}
