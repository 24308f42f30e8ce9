/*
 * Drives a contact list screen from view model flows. observeViewModel collects the contacts state
 * and the search hint in the given scope and maps each state to a screen update. An update can set
 * the status row through the loading adapter, replace the item list and scroll back to the top.
 * Each call to observeViewModel launches two new collectors, so repeated calls repeat every
 * update.
 */
package contact

import adapter.LoadingAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import module.libraries.widget.field.WidgetFieldSearch
import ui.list.ListState
import java.util.TreeMap

class ContactLoader(private val status: ListState,
                    private val statusAdapter: LoadingAdapter,
                    private val contactItemsAdapter: ContactItemsAdapter,
                    private val listSheet: RecyclerView,
                    private val searchSheet: WidgetFieldSearch,
                    private val contactViewModel: ContactViewModel,
                    private val scope: CoroutineScope) {

    /**
     * Renders the status passed to the constructor and clears the list by submitting an empty map.
     */
    fun showEmpty() {
        statusAdapter.renderStatus(status)
        contactItemsAdapter.submitItems(TreeMap())
        listSheet.scrollToPosition(0)
    }

    fun showLoading() {
        statusAdapter.renderStatus(ListState.InitialLoadState())
    }

    fun updateHint(hint: String) {
        searchSheet.setHint(hint)
    }

    fun onContactsLoaded(successLoad: ContactState.ContactLoadSuccess) {
        contactItemsAdapter.submitItems(successLoad.contacts)
        listSheet.scrollToPosition(0)
        statusAdapter.renderStatus(ListState.LoadingState.LOADING)
    }

    fun onSearchResult(successSearch: ContactState.ContactSearchSuccess) {
        statusAdapter.renderStatus(ListState.LoadingState.LOADING)
        contactItemsAdapter.submitItems(successSearch.contacts)
        listSheet.scrollToPosition(0)
    }

    fun observeViewModel() {
        // Loading clears the screen, and the two success states replace the list. Both Error and
        // Idle show the initial load state.
        contactViewModel.contactsState.onEach { state ->
            when (state) {
                is ContactState.Loading -> {
                    showEmpty()
                }
                is ContactState.ContactLoadSuccess -> {
                    onContactsLoaded(state)
                }
                is ContactState.ContactSearchSuccess -> {
                    onSearchResult(state)
                }
                is ContactState.Error,
                is ContactState.Idle -> {
                    showLoading()
                }
                // the remaining state needs no change on screen
                else -> {
                }
            }
        }.launchIn(scope)
        // Null hints are skipped, so the field keeps its last hint.
        contactViewModel.searchHintState.onEach { hint ->
            hint?.let { updateHint(it) }
        }.launchIn(scope)
    }

}
