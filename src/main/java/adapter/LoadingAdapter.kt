package adapter

import android.content.Context
import app.collection.BindingCollectionItem
import app.collection.CollectionItem
import app.collection.ComponentCollectionItem
import collection.ViewType
import app.shimmer.LayoutIdProvider
import module.template.collection.databinding.ItemTemplateStatusFailedBinding
import module.template.collection.databinding.ViewTemplateStateDefaultBinding
import templates.FailedStatusDelegate
import templates.LoadingStatusDelegate
import templates.TemplateStateDefaultDelegate
import ui.adapter.ItemDelegate
import ui.list.ListState
import ui.list.Placeholder

/**
 * @class LoadingAdapter
 *
 * Adapter responsible for handling loading, failure, empty, and default states
 * in a RecyclerView along with a customizable loading layout.
 *
 * Extends [NetworkStatusAdapter] and dispatches rendering based on ListState.
 *
 * @param context The context passed to the base adapter.
 * @param loadingItem Provides the layout used by the loading items.
 */
open class LoadingAdapter(context: Context, private val loadingItem: LayoutIdProvider) : NetworkStatusAdapter(context) {

    /**
     * Filled only in createFactories. Repeated calls overwrite the same three keys, so there are
     * never duplicates.
     */
    private val componentsByType: HashMap<String, ItemDelegate> = hashMapOf()

    /**
     * Builds a list of loading items based on count.
     */
    private fun buildLoadingItems(status: ListState, count: Int) = (0 until count).map { index ->
        ComponentCollectionItem(
            identifier = "${status.id}-${index}",
            component = LoadingStatusDelegate(),
            item = loadingItem.layoutId
        )
    }

    /**
     * Displays a list of loading items.
     */
    private fun showLoading(status: ListState, count: Int) {
        // Keys are "<status.id>-<index>". For id "a" and count 3 they are a-0, a-1 and a-2. A
        // count of zero or below submits an empty list and clears the content.
        submitItems(buildLoadingItems(status, count))
    }

    private fun submitItems(items: List<CollectionItem>) {
        setItems(items)
        // Every state change replaces the whole content and triggers a full refresh.
        notifyDataSetChanged()
    }

    /**
     * Does nothing, so the current items stay on screen.
     */
    override fun dispatchPagination(statusItem: ListState.ListStateBase) {}
    override fun dispatchHidden(networkStatusItem: Placeholder.PlaceholderHidden) {
        // A hidden placeholder is treated as loading, which clears the list.
        dispatchEvent(ListState.LoadingState.LOADING)
    }

    override fun dispatchEvent(statusItem: ListState.LoadingState) {
        // LoadingState shows no rows. Loading rows appear only for InitialLoadState and
        // LoadMoreState counts.
        submitItems(emptyList())
    }

    override fun dispatchCloseable(statusItem: ListState.FailedState) {
        submitItems(listOf(BindingCollectionItem(statusItem.id, ViewType(ItemTemplateStatusFailedBinding::class), statusItem)))
    }

    override fun dispatchAction(statusItem: ListState.DefaultState) {
        submitItems(listOf(BindingCollectionItem(statusItem.id, ViewType(ViewTemplateStateDefaultBinding::class), statusItem)))
    }

    override fun dispatchImage(statusItem: ListState.LoadMoreState) {
        showLoading(statusItem, statusItem.count)
    }

    override fun dispatchDescription(statusItem: ListState.InitialLoadState) {
        showLoading(statusItem, statusItem.count)
    }

    override fun dispatchNavigation(networkStatusItem: Placeholder.PlaceholderBase) {
        // The placeholder reuses the default-state layout, copying its title, subtitle, icon,
        // action label and listener.
        dispatchAction(ListState.DefaultState(networkStatusItem.title.orEmpty(), networkStatusItem.subtitle.orEmpty(), networkStatusItem.icon, networkStatusItem.actionLabel, networkStatusItem.actionListener))
    }

    override fun createFactories(): List<ItemDelegate> {
        componentsByType["item_failed"] = FailedStatusDelegate()
        componentsByType["item_loading"] = LoadingStatusDelegate()
        componentsByType["item_default"] = TemplateStateDefaultDelegate()

        // HashMap iteration order is unspecified, so the returned delegates are not in insertion
        // order.
        return componentsByType.map { it.value }
    }
}
