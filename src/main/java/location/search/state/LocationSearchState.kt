/*
 * Sealed states of the search half: Idle, the saved-places history (loading, error or loaded),
 * search results or a failed query, and the location permission steps. Search.Failed keeps the
 * query that failed.
 */
package location.search.state

import app.resources4.PlaceResult
import app.ui.state.ViewState

/**
 * What the search half of the location screen shows, from LocationSearchViewModel.
 */
sealed class LocationSearchState : ViewState {
    object Idle : LocationSearchState()

    sealed class History : LocationSearchState() {
        object Loading : History()
        object Error : History()
        data class Loaded(val items: List<PlaceResult>) : History()
    }

    sealed class Search : LocationSearchState() {
        data class Loaded(val items: List<PlaceResult>) : Search()
        data class Failed(val query: String) : Search()
    }

    sealed class Permission : LocationSearchState() {
        object Request : Permission()
        object Granted : Permission()
        object Rationale : Permission()
    }
}
