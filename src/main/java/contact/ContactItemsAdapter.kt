/*
 * Turns a sorted map of contacts into list items that all use one binding view type and one
 * registered delegate, and forwards taps as UserItem values.
 */
package contact

import android.content.Context
import app.collection.BindingCollectionItem
import collection.ItemCollectionAdapter
import collection.ViewType
import module.template.collection.databinding.ItemTemplateUserDefaultBinding
import ui.adapter.ItemDelegate
import ui.list.UserItem
import userdefault.UserDefaultItemDelegate
import java.util.HashMap
import java.util.TreeMap

class ContactItemsAdapter(context: Context) : ItemCollectionAdapter(context) {

    private val viewTypes: MutableMap<String, ItemDelegate> = HashMap()

    fun submitItems(items: TreeMap<String, Contact>) {
        // Values come out in the TreeMap's key order, so the list follows the sorted keys. The
        // label becomes the item id, so contacts sharing both name and phone share an id.
        val items = items.values.map { item ->
            val id = item.label
            val viewType = ViewType(ItemTemplateUserDefaultBinding::class)
            val payload = UserItem(item.name, item.phone, item.isHeader, item.isUnknown)
            BindingCollectionItem(id, viewType, payload)
        }
        setItems(items)
    }

    fun setItemListener(itemListener: (UserItem) -> Unit) {
        setListener { _, _, item ->
            itemListener.invoke(item as UserItem)
        }
    }

    override fun createFactories(): List<ItemDelegate> {
        viewTypes["item_default"] = UserDefaultItemDelegate()
        return viewTypes.values.toList()
    }

}
