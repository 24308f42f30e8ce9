/*
 * Shows SelectionItem2 entries as menu rows and reports taps back as the tapped SelectionItem2.
 * setMenuItems picks a row delegate from the type of each item's cell and keys the row by the
 * cell's title. setItemListener wraps the caller's function so the base adapter's three-argument
 * listener passes along only the payload.
 */
package adapter

import android.content.Context
import app.collection.CollectionItem
import app.collection.ComponentCollectionItem
import app.ui.menu.DefaultMenuItemDelegate
import app.ui.menu.IconMenuItemDelegate
import app.ui.menu.ImageMenuItemDelegate
import app.ui.menu.RemoteImageMenuItemDelegate
import app.ui.menu.SettingMenuItemDelegate
import collection.ItemCollectionAdapter
import collection.ViewType
import ui.adapter.ItemDelegate
import ui.list.ListCell
import ui.list.SelectionItem2

class SelectableItemAdapter(context: Context) : ItemCollectionAdapter(context) {

    private val componentsByType: HashMap<String, ItemDelegate> = hashMapOf()

    /**
     * Converts a SelectionItem to a ComponentCollectionItem.
     */
    private fun SelectionItem2<*>.asCollection(): CollectionItem {
        // Cells that are not an icon, image, image URL or setting cell fall back to the default
        // delegate. Two items with the same title get the same identifier.
        return when (cell) {
            is ListCell.IconCell -> ComponentCollectionItem(cell.title, IconMenuItemDelegate(), this)
            is ListCell.ImageCell -> ComponentCollectionItem(cell.title, ImageMenuItemDelegate(), this)
            is ListCell.ImageUrlCell -> ComponentCollectionItem(cell.title, RemoteImageMenuItemDelegate(), this)
            is ListCell.SettingCell -> ComponentCollectionItem(cell.title, SettingMenuItemDelegate(), this)
            else -> ComponentCollectionItem(cell.title, DefaultMenuItemDelegate(), this)
        }
    }

    /**
     * Sets the menu items for this adapter.
     *
     * @param items List of SelectionItem to display.
     */
    fun setMenuItems(items: List<SelectionItem2<*>>) {
        setItems(items.map { it.asCollection() })
    }

    /**
     * Sets a click listener for the menu items.
     *
     * @param itemListener Function to handle item selection.
     */
    fun setItemListener(itemListener: (SelectionItem2<*>) -> Unit) {
        setListener(ItemListenerFunction(itemListener))
    }

    /**
     * Each call overwrites the same five keys, so the map never holds more than five delegates.
     * The returned list follows HashMap iteration order, not the order of these lines.
     */
    override fun createFactories(): List<ItemDelegate> {
        componentsByType["item_icon"] = IconMenuItemDelegate()
        componentsByType["item_image"] = ImageMenuItemDelegate()
        componentsByType["item_image_url"] = RemoteImageMenuItemDelegate()
        componentsByType["item_default"] = DefaultMenuItemDelegate()
        componentsByType["item_setting"] = SettingMenuItemDelegate()

        return componentsByType.map { it.value }
    }

    /**
     * Internal adapter listener for menu items.
     */
    private class ItemListenerFunction(
        private val itemListener: (SelectionItem2<*>) -> Unit,
    ) : (String, ViewType, Any?) -> Unit {
        override fun invoke(p1: String, p2: ViewType, p3: Any?) {
            // The base adapter's first two arguments are ignored. The unchecked cast throws if the
            // payload is null or not a SelectionItem2.
            val item = p3 as SelectionItem2<*>
            itemListener.invoke(item)
        }
    }
}
