package collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.Delegates
import app.ui.binding.BindingViewHolder

/**
 * Base RecyclerView adapter that uses view bindings and DiffUtil to manage item updates efficiently.
 */
abstract class BindingAdapter<Binding : ViewBinding, Model : Any> :
    RecyclerView.Adapter<BindingViewHolder<Binding>>() {
    private var itemClickListener: ((Model) -> Unit)? = null

    /**
     * Keyed by extractKey, so models sharing a key collapse into one entry.
     */
    private var itemMap = linkedMapOf<Any, Model>()
        set(value) {
            field = value
            // Assigning the observable list runs the diff.
            _itemCollection = value.values.toList()
        }

    private var _itemCollection: List<Model> by Delegates.observable<List<Model>>(ArrayList()) { _, oldValue, newValue ->
        calculateDiff(oldValue, newValue)
    }

    private fun calculateDiff(oldList: List<Model>, newList: List<Model>) {
        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldList.size

                override fun getNewListSize(): Int = newList.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Identity for diffing: equal keys are treated as the same item, possibly
                    // moved.
                    return oldList[oldItemPosition].extractKey() == newList[newItemPosition].extractKey()
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    // With the default getItemKey this compares the models themselves, so a
                    // same-key item whose model changed is rebound.
                    return oldList[oldItemPosition].getItemKey() == newList[newItemPosition].getItemKey()
                }
            }
        ).also {
            it.dispatchUpdatesTo(this)
        }

    }


    /**
     * Returns the key compared to decide whether an item's contents changed; defaults to the model itself.
     */
    open fun Model.getItemKey(): Any = this

    /**
     * Inflates the binding for a view holder using [inflater] and [parent].
     */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Binding

    /**
     * Extracts a stable key used to identify an item for diffing.
     */
    abstract fun Model.extractKey(): Any

    /**
     * Binds the [item] into [binding]; [holder] is the view holder being bound.
     */
    abstract fun bindItem(
        binding: Binding, item: Model, holder: RecyclerView.ViewHolder
    )

    /**
     * Wires the root click handler of this binding for the provided [item].
     */
    protected open fun Binding.setClickListener(item: Model) {
        root.setOnClickListener { dispatchItemClick(item) }
    }

    /**
     * Replaces the current items with [newList].
     */
    fun replaceItems(newList: List<Model>) {
        // For duplicate keys the last model wins at the first key's position. The cast relies on
        // toMutableMap returning a LinkedHashMap.
        itemMap = newList.associateBy { it.extractKey() }.toMutableMap() as LinkedHashMap<Any, Model>
    }

    /**
     * Replaces the current items with [newList].
     */
    fun replaceItemsArray(vararg newList: Model) {
        itemMap = newList.associateBy { it.extractKey() }.toMutableMap() as LinkedHashMap<Any, Model>
    }

    /**
     * Sets the [callback] that should be notified when items receive click events.
     */
    fun setItemClickListener(callback: (Model) -> Unit) {
        itemClickListener = callback
    }

    /**
     * Dispatches the provided [model] to the [itemClickListener] if it is set.
     */
    fun dispatchItemClick(model: Model) {
        itemClickListener?.invoke(model)
    }

    override fun getItemCount(): Int = _itemCollection.size

    /**
     * Creates a new view holder using [parent]'s context.
     */
    private fun createViewHolder(parent: ViewGroup): BindingViewHolder<Binding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = createBinding(layoutInflater, parent)
        return BindingViewHolder(binding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<Binding> {
        // viewType is ignored; every item uses the one binding from createBinding.
        return createViewHolder(parent)
    }

    /**
     * Delegates binding to [bindItem] and wires the click listener.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<Binding>, position: Int) {
        bindItem(holder.binding, _itemCollection[position], holder)
        // Set on every bind so the click reports the model now at this position, not one bound
        // earlier.
        holder.binding.setClickListener(_itemCollection[position])
    }

    fun clearItems() {
        // Assigning a fresh empty map runs the diff, which dispatches removal of every item.
        itemMap = linkedMapOf()
    }
}
