package adapter

import android.content.Context
import collection.ItemCollectionAdapter
import imaging.NoticeEventHandler
import ui.list.ListState

/**
 * @class BaseStatusAdapter
 *
 * Base adapter for status items (loading, error, empty).
 *
 * Extends [ItemCollectionAdapter] and implements [NoticeEventHandler] to manage list states.
 *
 * @param context The context passed to the base adapter.
 */
abstract class BaseStatusAdapter(context: Context) : ItemCollectionAdapter(context), NoticeEventHandler {
    /**
     * Renders the corresponding status item based on the ListState type.
     *
     * Handles failed, default, initial load, load more, and loading states.
     *
     * @param status The current status of the list.
     */
    open fun renderStatus(status: ListState) {
        // The first branch whose type check passes wins, so a state matching several branches
        // takes the earliest one. CountedState is rewrapped as an InitialLoadState with the same
        // count, so it renders exactly like an initial load.
        when (status) {
            is ListState.FailedState -> dispatchCloseable(status)
            is ListState.DefaultState -> dispatchAction(status)
            is ListState.InitialLoadState -> dispatchDescription(status)
            is ListState.LoadMoreState -> dispatchImage(status)
            is ListState.LoadingState -> dispatchEvent(status)
            is ListState.ListStateBase -> dispatchPagination(status)
            is ListState.CountedState -> dispatchDescription(ListState.InitialLoadState(status.count))
        }
    }
}
