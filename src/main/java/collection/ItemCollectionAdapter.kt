package collection

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.ItemDelegate
import app.collection.CollectionItem
import kotlin.properties.Delegates

/**
 * Generic RecyclerView adapter backed by DiffUtil for producing reactive item collections.
 *
 * @property context Context used by the adapter
 */
abstract class ItemCollectionAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback invoked whenever a view holder triggers an event.
     */
    fun interface ItemEventListener {
        fun onItemEvent(identifier: String, viewType: Int, data: Any?)
    }

    private var listener: ItemEventListener? = null

    private var itemCollectionMap = linkedMapOf<String, Pair<Int, Any?>>()
        set(value) {
            field = value
            // Reads itemCollectionMap rather than value, so the field must be assigned on the line
            // above first.
            _itemCollection = value.keys.map { identifier ->
                CollectionItem(
                    identifier = identifier,
                    viewType = itemCollectionMap[identifier]!!.first,
                    item = itemCollectionMap[identifier]!!.second!!
                )
            }
            itemIds = ArrayList(value.keys)
        }

    private var itemIds: List<String> = emptyList()
    /**
     * Every assignment diffs the previous list against the new one and dispatches the changes to
     * this adapter.
     */
    private var _itemCollection: List<CollectionItem> by Delegates.observable<List<CollectionItem>>(ArrayList()) { _, oldValue, newValue ->
        calculateDiff(oldValue, newValue)
    }

    /**
     * Replaces the current collection.
     */
    fun setItems(list: List<CollectionItem>) {
        // On duplicate identifiers the last item wins but keeps the position of the first
        // occurrence, e.g. [a1, b, a2] becomes [a2, b].
        itemCollectionMap = list.associate { it.identifier to Pair(it.viewType, it.item) }.let {
            LinkedHashMap(it)
        }
    }

    /**
     * Built once, on first use. A later delegate with the same viewType replaces an earlier one.
     * Events go through the current listener, so calling setListener later still takes effect.
     */
    private val viewFactories: HashMap<Int, ItemDelegate> by lazy {
        createFactories()
            .associate {
            it.getViewType() to it.also { factory ->
                factory.setListener { type, id, data ->
                    listener?.onItemEvent(type, id, data)
                }
            }
        }.let {
            HashMap(it)
        }
    }

    /**
     * Provides the available [ItemDelegate] instances for binding the items.
     */
    abstract fun createFactories(): List<ItemDelegate>

    private fun calculateDiff(oldList: List<CollectionItem>, newList: List<CollectionItem>) {
        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldList.size
                override fun getNewListSize(): Int = newList.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldList[oldItemPosition].identifier == newList[newItemPosition].identifier
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    // Items with the same identifier are rebound only when contentIdentifier
                    // differs.
                    return oldList[oldItemPosition].contentIdentifier == newList[newItemPosition].contentIdentifier
                }
            }
        ).also {
            it.dispatchUpdatesTo(this)
        }
    }

    /**
     * Convenience helper that upserts the items and notifies each of them as changed.
     */
    fun notifyItemsChanged(vararg list: CollectionItem) {
        // Upserting first guarantees each identifier is present, so indexOf never returns -1 here.
        upsertItems(list.asList())
        // Forces a rebind even when contentIdentifier did not change.
        list.forEach { notifyItemChanged(itemIds.indexOf(it.identifier)) }
    }

    override fun getItemCount(): Int = _itemCollection.size

    /**
     * Returns the position as the item id.
     */
    override fun getItemId(position: Int): Long {
        // Ids follow position, so they change whenever items move.
        return position.toLong()
    }

    /**
     * Resolves the view type registered for the given [position].
     */
    override fun getItemViewType(position: Int): Int {
        return _itemCollection[position].viewType
    }

    /**
     * Binds the item at [position] using the delegate registered for its view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A view type with no registered delegate is skipped without binding.
        viewFactories[getItemViewType(position)]?.bindViewHolder(
            holder, _itemCollection[position].item, itemIds[position]
        )
    }

    /**
     * Creates a view holder appropriate for the provided [viewType].
     *
     * Errors are raised when a factory cannot be resolved for a requested view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = viewFactories[viewType]?.createViewHolder(parent)
        if (viewHolder != null) {
            return viewHolder
        }
        throw IllegalArgumentException("No such viewType on $viewType")
    }

    /**
     * Inserts or replaces items in the current collection.
     */
    fun upsertItems(list: List<CollectionItem>) {
        // Builds a copy because mutating the map in place would bypass the setter and no diff
        // would run. Existing identifiers keep their position and new ones are appended.
        itemCollectionMap = LinkedHashMap(itemCollectionMap).apply {
            list.forEach { this[it.identifier] = Pair(it.viewType, it.item) }
        }
    }

    /**
     * Removes all items from the adapter.
     */
    fun clearItems() {
        itemCollectionMap = linkedMapOf()
    }

    /**
     * Returns the index matching the [identifier].
     */
    fun indexOfIdentifier(identifier: String): Int = itemIds.indexOf(identifier)

    /**
     * Removes the item located at [index] from the adapter data set.
     */
    fun removeItemAt(index: Int) {
        itemCollectionMap = linkedMapOf<String, Pair<Int, Any?>>().apply {
            // Skips the entry at index in insertion order. An index outside 0 until size removes
            // nothing and the diff reports no change.
            this@ItemCollectionAdapter.itemCollectionMap.asSequence().filterIndexed { i, _ -> i != index }
                .forEach { (key, value) ->
                    this[key] = value
                }
        }
    }

    /**
     * Registers [event] as the callback to receive item interactions.
     */
    fun setListener(event: (String, ViewType, Any?) -> Unit) {
        // Wraps the raw Int view type into a ViewType for callers.
        listener = ItemEventListener { identifier, viewType, item ->
            event.invoke(identifier, ViewType(viewType), item)
        }
    }

    /**
     * Callback for item events.
     */
    fun interface ItemEventHandler {
        fun onItemEvent(itemIdentifier: String, viewType: Int, data: Any?)
    }
}
