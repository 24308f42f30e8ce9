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
import viewmodel.StateEventViewModel

/**
 * Turns map events into one LocationMapState at a time, using the four injected location services.
 */
class LocationMapViewModel(
    private val getLocationAddress: ReverseGeocoder,
    private val getLocationAddressByPlaceId: PlaceDetailsFetcher,
    private val checkLocationSetting: LocationSettingsChecker,
    private val getLatLng: CurrentLocationFetcher
) : StateEventViewModel<LocationMapEvent, LocationMapState>(LocationMapState.Initial) {

    /**
     * No loading state is set first. Any exception from the settings check becomes
     * CheckUsableError, which keeps the exception.
     */
    private fun checkIsLocationUsable() {
        viewModelScope.launch {
            try {
                checkLocationSetting.ensureLocationSettings()
                setState {
                    LocationMapState.UsableLocation
                }
            } catch (e: Exception) {
                setState {
                    LocationMapState.CheckUsableError(e)
                }
            }
        }
    }

    private fun fetchLatLng(placeId: String) {
        // The loading state is set before the coroutine starts, so observers see it before any
        // result. Repeated calls are not cancelled, and whichever call finishes last sets the
        // final state.
        setState {
            LocationMapState.FetchingLatLng
        }
        viewModelScope.launch {
            try {
                val result =
                    withContext(AppDispatchers.main) {
                        getLocationAddressByPlaceId.fetchPlace(placeId)
                    }
                setState {
                    LocationMapState.LatLngFetched(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setState {
                    // The failure state carries the requested placeId back, not the exception.
                    LocationMapState.LatLngFailed(placeId)
                }
            }
        }
    }

    private fun getLastKnownLatLng() {
        setState {
            LocationMapState.LastKnownLoading
        }
        viewModelScope.launch {
            try {
                val place = getLatLng.getCurrentLatLng()
                setState {
                    LocationMapState.LastKnownLatLngFetched(place)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setState {
                    LocationMapState.LastKnownFailed
                }
            }
        }
    }

    private fun getLocationAddress(latitude: Double, longitude: Double) {
        setState {
            LocationMapState.AddressLoading
        }
        viewModelScope.launch {
            try {
                val place =
                    withContext(AppDispatchers.main) {
                        val latLng = LatLng(latitude, longitude)
                        getLocationAddress.reverseGeocode(latLng)
                    }
                setState {
                    // A null address from the geocoder ends in the same AddressFailed state as an
                    // exception, carrying the coordinates that were requested.
                    if (place != null) {
                        LocationMapState.AddressFound(place)
                    } else {
                        LocationMapState.AddressFailed(latitude, longitude)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setState {
                    LocationMapState.AddressFailed(latitude, longitude)
                }
            }
        }
    }

    /**
     * currentState is not consulted. Each handler returns once its coroutine is launched, so
     * results arrive as later state changes.
     */
    override suspend fun handleEvent(currentState: LocationMapState, event: LocationMapEvent) {
        when (event) {
            is LocationMapEvent.FetchLatLng -> fetchLatLng(event.placeId)
            is LocationMapEvent.LocationAddress -> getLocationAddress(event.latitude, event.longitude)
            is LocationMapEvent.CheckLocationUsable -> checkIsLocationUsable()
            is LocationMapEvent.LastKnownLatLng -> getLastKnownLatLng()
            is LocationMapEvent.Settings.Needed -> {
                setState {
                    LocationMapState.SettingsNeeded
                }
            }
            is LocationMapEvent.Settings.Resolved -> {
                setState {
                    LocationMapState.SettingsResolved
                }
            }
        }
    }

    class ViewModelFactory(
        private val getLocationAddress: ReverseGeocoder,
        private val getLocationAddressByPlaceId: PlaceDetailsFetcher,
        private val checkLocationSetting: LocationSettingsChecker,
        private val getLatLng: CurrentLocationFetcher
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            if (modelClass.isAssignableFrom(LocationMapViewModel::class.java)) {
                return LocationMapViewModel(
                    getLocationAddress,
                    getLocationAddressByPlaceId,
                    checkLocationSetting,
                    getLatLng
                ) as T
            }
            // Any other requested class is rejected.
            throw IllegalArgumentException("Cannot create an instance of $modelClass")
        }
    }
}
