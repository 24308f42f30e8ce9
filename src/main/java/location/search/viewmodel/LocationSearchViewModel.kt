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
import location.search.state.SearchEvent
import location.search.state.SearchState
import viewmodel.StateEventViewModel

class LocationSearchViewModel(
    private val saveLocationSearchHistory: LocationSaver,
    private val loadLocationSearchHistory: LocationLoader,
    private val getLocationAddresses: PlaceAutocompleter,
    private val getLocationAddressByPlaceId: PlaceDetailsFetcher,
) : StateEventViewModel<SearchEvent, SearchState>(SearchState.Idle) {

    private fun search(query: String) {
        viewModelScope.launch {
            try {
                val addresses = withContext(AppDispatchers.mainDispatcher) {
                    // Each autocomplete prediction gets its own fetchPlace call, one after
                    // another. A query with five predictions makes six calls before any result is
                    // shown.
                    getLocationAddresses.autocomplete(query).map { place ->
                        val placeId = requireNotNull(place.placeId)
                        getLocationAddressByPlaceId.fetchPlace(placeId)
                    }
                }
                // Earlier searches are not cancelled, so overlapping queries set state in the
                // order they finish.
                setState { SearchState.Results(addresses) }
            } catch (e: Exception) {
                e.printStackTrace()
                setState { SearchState.SearchError(query) }
            }
        }
    }

    private fun loadHistory() {
        // Idle is shown while the history loads.
        setState { SearchState.Idle }
        viewModelScope.launch {
            try {
                val history = withContext(AppDispatchers.mainDispatcher) {
                    loadLocationSearchHistory.loadLocations()
                }
                setState { SearchState.HistoryLoaded(history) }
            } catch (e: IOException) {
                e.printStackTrace()
                setState { SearchState.HistoryError }
            }
        }
    }

    /**
     * Runs inside handleEvent rather than in a new coroutine, so the event waits for the save. A
     * failed save leaves the state unchanged.
     */
    private suspend fun saveHistory(place: PlaceResult) {
        try {
            withContext(AppDispatchers.mainDispatcher) {
                saveLocationSearchHistory.saveLocations(listOf(place))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override suspend fun handleEvent(currentState: SearchState, event: SearchEvent) {
        when (event) {
            is SearchEvent.Search -> search(event.query)
            is SearchEvent.LoadHistory -> loadHistory()
            is SearchEvent.SaveHistory -> saveHistory(event.place)
            is SearchEvent.ClearSearch -> setState { SearchState.Cleared }
            is SearchEvent.ShowEmpty -> setState { SearchState.Empty }
            is SearchEvent.ShowError -> setState { SearchState.Error }
        }
    }

    class ViewModelFactory(
        private val saveLocationSearchHistory: LocationSaver,
        private val loadLocationSearchHistory: LocationLoader,
        private val getLocationAddresses: PlaceAutocompleter,
        private val getLocationAddressByPlaceId: PlaceDetailsFetcher,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Also matches requests for ViewModel or any supertype of LocationSearchViewModel.
            if (modelClass.isAssignableFrom(LocationSearchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LocationSearchViewModel(
                    saveLocationSearchHistory = saveLocationSearchHistory,
                    loadLocationSearchHistory = loadLocationSearchHistory,
                    getLocationAddresses = getLocationAddresses,
                    getLocationAddressByPlaceId = getLocationAddressByPlaceId,
                ) as T
            }
            throw IllegalArgumentException("Cannot create an instance of $modelClass")
        }
    }
}
