package adapter

import android.content.Context
import imaging.NoticeActionHandler
import ui.list.ListState
import ui.list.Placeholder

/**
 * @class NetworkStatusAdapter
 *
 * Adapter for handling network-related placeholders and list statuses.
 *
 * Extends [BaseStatusAdapter] and handles rendering for [Placeholder] items.
 *
 * @param context The context passed to the base adapter.
 */
abstract class NetworkStatusAdapter(context: Context) : BaseStatusAdapter(context), NoticeActionHandler {

    /**
     * Renders network placeholders or falls back to base implementation.
     *
     * @param status The current status of the list or placeholder.
     */
    override fun renderStatus(status: ListState) {
        // Placeholders are checked first, so a status that is also a Placeholder never reaches the
        // base ListState dispatch.
        if (status is Placeholder) {
            renderNetworkStatus(status)
        } else {
            super.renderStatus(status)
        }
    }

    /**
     * Handles rendering for [Placeholder] types.
     *
     * Dispatches to appropriate handler based on placeholder state.
     *
     * @param networkStatusItem The network placeholder item.
     */
    open fun renderNetworkStatus(networkStatusItem: Placeholder) {
        // The first matching branch wins. PlaceholderBase goes to the navigation hook and
        // PlaceholderHidden to the hidden hook.
        when (networkStatusItem) {
            is Placeholder.PlaceholderBase -> dispatchNavigation(networkStatusItem)
            is Placeholder.PlaceholderHidden -> dispatchHidden(networkStatusItem)
        }
    }


}
