/*
 * Renders the history and search-result states of the location list. History and search each have
 * their own ConcatAdapter, which holds a StateItemAdapter for the loading, empty or error row.
 * Each render function first puts its ConcatAdapter on the list, then sets the rows and the state
 * row. bindLocationClicks sends clicks from both row adapters to the same callback.
 */
package location.search.render

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources4.PlaceResult
import collection.LocationItemAdapter
import collection.StateItemAdapter
import com.quararo.location.databinding.ViewTemplateSearchLocationStateBinding

/**
 * How the location list shows the saved places (history) and the search results: each function
 * puts its own adapter on the list and fills its rows and its state row.
 */
private fun ViewTemplateSearchLocationStateBinding.show(adapter: ConcatAdapter) {
    // A layout manager is set only once; later calls keep the existing one.
    if (locationList.layoutManager == null) {
        locationList.layoutManager = LinearLayoutManager(root.context)
    }
    // This is a reference comparison, so the adapter is replaced only when switching between
    // history and search. A repeated render of the same mode leaves the attached adapter in place.
    if (locationList.adapter !== adapter) {
        locationList.adapter = adapter
    }
}

fun ViewTemplateSearchLocationStateBinding.bindLocationClicks(
    searchResultAdapter: LocationItemAdapter,
    historyAdapter: LocationItemAdapter,
    onClick: (PlaceResult) -> Unit,
) {
    searchResultAdapter.setOnItemClickListener(onClick)
    historyAdapter.setOnItemClickListener(onClick)
}

fun ViewTemplateSearchLocationStateBinding.renderHistory(
    items: List<PlaceResult>,
    historyConcatAdapter: ConcatAdapter,
    historyStateAdapter: StateItemAdapter,
    historyAdapter: LocationItemAdapter,
) {
    show(historyConcatAdapter)
    historyAdapter.setItems(items)
    historyStateAdapter.clear()
}

fun ViewTemplateSearchLocationStateBinding.renderHistoryLoading(historyConcatAdapter: ConcatAdapter) {
    show(historyConcatAdapter)
    // Loading is shown on every StateItemAdapter inside the concat adapter rather than on one
    // passed adapter, and the history rows are left as they were.
    historyConcatAdapter.adapters.filterIsInstance<StateItemAdapter>().forEach { it.showLoading() }
}

fun ViewTemplateSearchLocationStateBinding.renderHistoryError(
    historyConcatAdapter: ConcatAdapter,
    historyStateAdapter: StateItemAdapter,
    historyAdapter: LocationItemAdapter,
) {
    show(historyConcatAdapter)
    historyAdapter.setItems(emptyList())
    // The retry action is null, so the history error offers no retry, unlike renderSearchError.
    historyStateAdapter.showError(null)
}

fun ViewTemplateSearchLocationStateBinding.renderSearchIdle(
    searchResultAdapter: LocationItemAdapter,
    searchStateAdapter: StateItemAdapter,
    searchConcatAdapter: ConcatAdapter,
) {
    show(searchConcatAdapter)
    searchResultAdapter.setItems(emptyList())
    searchStateAdapter.clear()
}

fun ViewTemplateSearchLocationStateBinding.renderSearchLoading(
    searchConcatAdapter: ConcatAdapter,
    searchResultAdapter: LocationItemAdapter,
    searchStateAdapter: StateItemAdapter,
) {
    show(searchConcatAdapter)
    // Earlier results are emptied, so only the loading state row remains.
    searchResultAdapter.setItems(emptyList())
    searchStateAdapter.showLoading()
}

fun ViewTemplateSearchLocationStateBinding.renderSearchError(
    searchConcatAdapter: ConcatAdapter,
    searchResultAdapter: LocationItemAdapter,
    searchStateAdapter: StateItemAdapter,
    onRetry: () -> Unit,
) {
    show(searchConcatAdapter)
    searchResultAdapter.setItems(emptyList())
    searchStateAdapter.showError(onRetry)
}

fun ViewTemplateSearchLocationStateBinding.renderSearchResults(
    items: List<PlaceResult>,
    searchConcatAdapter: ConcatAdapter,
    searchStateAdapter: StateItemAdapter,
    searchResultAdapter: LocationItemAdapter,
) {
    show(searchConcatAdapter)
    searchResultAdapter.setItems(items)
    // An empty result list shows the empty state row, and any results clear it.
    if (items.isEmpty()) searchStateAdapter.showEmpty() else searchStateAdapter.clear()
}
