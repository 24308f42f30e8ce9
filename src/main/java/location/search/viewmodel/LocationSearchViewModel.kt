/*
 * Turns events from a location search screen into state updates. Reduce dispatches each event: a
 * query launches a coroutine that autocompletes it and fetches details for every suggestion, and
 * clearing the input loads the saved history on the IO dispatcher. Selecting a place saves it, and
 * permission events map straight to permission states. Search and history loading run in
 * viewModelScope and report their outcome only through setState, while saving suspends the reducer
 * and reports nothing. Factory builds the view model from its four collaborators.
 */
package location.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dispatch.AppDispatchers
import app.maps.LocationLoader
import app.maps.LocationSaver
import app.maps.PlaceAutocompleter
import app.maps.PlaceDetailsFetcher
import app.resources4.PlaceResult
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.search.state.LocationSearchEvent
import location.search.state.LocationSearchState
import viewmodel.StateEventViewModel

/**
 * Starts in Idle; saving uses the saver, loading uses the loader, and search uses both the
 * autocompleter and the details fetcher.
 */
class LocationSearchViewModel(
    private val saveLocationSearchHistory: LocationSaver,
    private val loadLocationSearchHistory: LocationLoader,
    private val getLocationAddresses: PlaceAutocompleter,
    private val getLocationAddressByPlaceId: PlaceDetailsFetcher,
) : StateEventViewModel<LocationSearchEvent, LocationSearchState>(LocationSearchState.Idle) {

    private fun search(query: String) {
        viewModelScope.launch {
            try {
                val addresses = withContext(AppDispatchers.main) {
                    // Details are fetched one suggestion at a time with map, so Loaded keeps the
                    // autocomplete order; a suggestion with no place id makes requireNotNull
                    // throw, and that or any failed fetch fails the whole search.
                    getLocationAddresses.autocomplete(query).map { place ->
                        val placeId = requireNotNull(place.placeId)
                        getLocationAddressByPlaceId.fetchPlace(placeId)
                    }
                }
                setState { LocationSearchState.Search.Loaded(addresses) }
            } catch (e: Exception) {
                e.printStackTrace()
                // Failed carries the query that was searched, not the exception.
                setState { LocationSearchState.Search.Failed(query) }
            }
        }
    }

    private fun loadHistory() {
        // Loading is set before the launch, so it is in place before any result or error replaces
        // it.
        setState { LocationSearchState.History.Loading }
        viewModelScope.launch {
            try {
                val history = withContext(AppDispatchers.io) {
                    loadLocationSearchHistory.loadLocations()
                }
                setState { LocationSearchState.History.Loaded(history) }
            } catch (e: IOException) {
                e.printStackTrace()
                setState { LocationSearchState.History.Error }
            }
        }
    }

    /**
     * Called directly from reduce, so the reducer waits for the save; an IOException is only
     * printed and the state stays as it was.
     */
    private suspend fun saveHistory(place: PlaceResult) {
        try {
            withContext(AppDispatchers.main) {
                saveLocationSearchHistory.saveLocations(listOf(place))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The permission itself is asked by the screen: Check asks it to request, a grant shows the
     * saved places (the screen clears the input), a denial shows the rationale.
     */
    override suspend fun reduce(currentState: LocationSearchState, event: LocationSearchEvent) {
        when (event) {
            is LocationSearchEvent.Search -> search(event.query)
            is LocationSearchEvent.ClearInput -> loadHistory()
            is LocationSearchEvent.Select -> saveHistory(event.place)
            is LocationSearchEvent.Permission.Check -> setState { LocationSearchState.Permission.Request }
            is LocationSearchEvent.Permission.Granted -> setState { LocationSearchState.Permission.Granted }
            is LocationSearchEvent.Permission.Denied -> setState { LocationSearchState.Permission.Rationale }
        }
    }

    class Factory(
        private val loadLocationSearchHistory: LocationLoader,
        private val saveLocationSearchHistory: LocationSaver,
        private val getLocationAddresses: PlaceAutocompleter,
        private val getLocationAddressByPlaceId: PlaceDetailsFetcher,
    ) : ViewModelProvider.Factory {

        /**
         * The named arguments map each stored collaborator to the matching view model parameter,
         * even though this constructor lists the loader and saver in the opposite order.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LocationSearchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LocationSearchViewModel(
                    saveLocationSearchHistory = saveLocationSearchHistory,
                    loadLocationSearchHistory = loadLocationSearchHistory,
                    getLocationAddresses = getLocationAddresses,
                    getLocationAddressByPlaceId = getLocationAddressByPlaceId,
                ) as T
            }
            // Any class the view model cannot be assigned to is rejected here.
            throw IllegalArgumentException("Cannot create an instance of $modelClass")
        }
    }
}
