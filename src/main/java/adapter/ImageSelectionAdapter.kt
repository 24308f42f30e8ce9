package adapter

import android.content.Context
import app.collection.CollectionItem
import app.collection.ComponentCollectionItem
import app.template.radio.RadioDefaultDelegate
import app.template.radio.RadioIconDelegate
import app.template.radio.RadioImageDelegate
import app.template.radio.RadioImageTintDelegate
import collection.ItemCollectionAdapter
import collection.ViewType
import ui.adapter.ItemDelegate
import ui.list.ListCell
import ui.list.SelectionItem2

class ImageSelectionAdapter(context: Context) : ItemCollectionAdapter(context) {

    private val componentsByType: HashMap<String, ItemDelegate> = hashMapOf()

    /**
     * Converts a SelectionItem to a ComponentCollectionItem with the appropriate Radio delegate.
     */
    private fun SelectionItem2<*>.asCollection(): CollectionItem {
        // Items are keyed by cell.title. ImageUrlCell uses the tint delegate, and every other cell
        // type, including SettingCell, uses the default radio delegate.
        return when (cell) {
            is ListCell.IconCell -> ComponentCollectionItem(cell.title, RadioIconDelegate(), this)
            is ListCell.ImageCell -> ComponentCollectionItem(cell.title, RadioImageDelegate(), this)
            is ListCell.ImageUrlCell -> ComponentCollectionItem(cell.title, RadioImageTintDelegate(), this)
            else -> ComponentCollectionItem(cell.title, RadioDefaultDelegate(), this)
        }
    }

    /**
     * Sets the selection items for this adapter.
     *
     * @param items List of SelectionItem to display.
     */
    fun setSelectionItems(items: List<SelectionItem2<*>>) {
        // Replaces all selection items, and the input order is kept.
        setItems(items.map { it.asCollection() })
    }

    /**
     * Sets a click listener for the selection items.
     *
     * @param itemListener Function to handle item selection.
     */
    fun setItemListener(itemListener: (SelectionItem2<*>) -> Unit) {
        // Adapts the adapter's (key, viewType, value) callback so the caller receives only the
        // SelectionItem.
        setListener(ImageListenerFunction(itemListener))
    }

    override fun createFactories(): List<ItemDelegate> {
        componentsByType["item_icon"] = RadioIconDelegate()
        componentsByType["item_image"] = RadioImageDelegate()
        componentsByType["item_image_url"] = RadioImageTintDelegate()
        componentsByType["item_default"] = RadioDefaultDelegate()

        // HashMap iteration order is unspecified, so the delegate order is not the insertion
        // order.
        return componentsByType.map { it.value }
    }

    /**
     * Internal adapter listener that forwards click events to the provided function.
     */
    private class ImageListenerFunction(
        private val itemListener: (SelectionItem2<*>) -> Unit,
    ) : (String, ViewType, Any?) -> Unit {
        override fun invoke(p1: String, p2: ViewType, p3: Any?) {
            // Throws if the value is null or not a SelectionItem. asCollection always stores the
            // SelectionItem itself as the value.
            val item = p3 as SelectionItem2<*>
            itemListener.invoke(item)
        }
    }
}
