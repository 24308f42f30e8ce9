package location.search.state

import app.resources4.PlaceResult
import app.ui.state.ViewAction

/**
 * What the search half of the location screen asks of LocationSearchViewModel.
 */
sealed class LocationSearchEvent : ViewAction {
    /** The search input was emptied: show the saved places again. */
    object ClearInput : LocationSearchEvent()
    data class Search(val query: String) : LocationSearchEvent()
    /** A place was picked: keep it in the saved places. */
    data class Select(val place: PlaceResult) : LocationSearchEvent()

    sealed class Permission : LocationSearchEvent() {
        object Check : Permission()
        object Granted : Permission()
        object Denied : Permission()
    }
}
