/*
 * RecyclerView adapter that holds its items in a property observed through ItemListObserver. Every
 * replacement of the list runs DiffUtil between the old and new lists and sends the changes to
 * this adapter. submitList removes items that share a key before the list is replaced. Subclasses
 * supply how a binding is inflated, how an item is bound and each item's key. The click and
 * payload callbacks are stored and fire only when dispatchItemClick or dispatchPayload is called.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.BindingViewHolder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

abstract class BindingListAdapter<Binding : ViewBinding, Model : Any> : RecyclerView.Adapter<BindingViewHolder<Binding>>() {
  // Recalculates the diff and dispatches updates whenever the item list is replaced
  private inner class ItemListObserver(initialValue: List<@JvmWildcard Model>) : ObservableProperty<List<Model>>(initialValue) {
    /**
     * This runs after the new value is stored, so getItemCount already reports the new size while
     * the updates are dispatched.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<Model>, newValue: List<Model>) {
      applyDiff(oldList = oldValue, newList = newValue)
    }
  }

  private var itemsById = linkedMapOf<Any, Model>()
  private var itemCollection: List<Model> by ItemListObserver(mutableListOf())
  private var itemClickCallback: ((Model) -> Unit)? = null
  private var payloadCallback: ((Model, Any?) -> Unit)? = null

  private fun applyDiff(oldList: List<Model>, newList: List<Model>) {
    val diffResult = calculateDiff(oldList, newList)
    diffResult.dispatchUpdatesTo(this)
  }

  private fun calculateDiff(oldList: List<Model>, newList: List<Model>) = DiffUtil.calculateDiff(
    object : DiffUtil.Callback() {
      override fun getOldListSize(): Int = oldList.size

      override fun getNewListSize(): Int = newList.size

      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].getItemKey() == newList[newItemPosition].getItemKey()

      // With the default getContentKey this is true whenever the keys match, so an item whose key
      // is unchanged is never rebound.
      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].getContentKey() == newList[newItemPosition].getContentKey()
    }
  )

  abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Binding

  abstract fun bind(binding: Binding, item: Model, holder: RecyclerView.ViewHolder)

  abstract fun Model.getItemKey(): Any

  private fun updateItemsById(items: LinkedHashMap<Any, Model>) {
    itemsById = items
    setItemCollection(items.values.toList())
  }

  @JvmName("applyItemCollection")
  private fun setItemCollection(list: List<Model>) {
    itemCollection = list
  }

  /**
   * Override this so that DiffUtil can see content changes in items whose key stays the same.
   */
  open fun Model.getContentKey(): Any {
    return getItemKey()
  }


  private fun createViewHolder(parent: ViewGroup): BindingViewHolder<Binding> {
    val inflater = LayoutInflater.from(parent.context)
    val binding: Binding = createBinding(inflater, parent)
    return BindingViewHolder(binding)
  }

  private fun readItems() = itemCollection

  val items get() = readItems()

  fun dispatchItemClick(item: Model) {
    itemClickCallback?.invoke(item)
  }

  fun dispatchPayload(item: Model, payload: Any?) {
    payloadCallback?.invoke(item, payload)
  }

  fun submitList(list: List<Model>) {
    val listMap = LinkedHashMap<Any, Model>()
    for (item in list) {
      // A later duplicate replaces the value but keeps the slot where its key first appeared. For
      // example, [A(k1), B(k2), C(k1)] becomes [C, B].
      listMap[item.getItemKey()] = item
    }
    updateItemsById(listMap)
  }

  fun setItemClickCallback(callback: (Model) -> Unit) {
    itemClickCallback = callback
  }

  fun setPayloadCallback(callback: (Model, Any?) -> Unit) {
    payloadCallback = callback
  }

  override fun getItemCount(): Int {
    return readItems().size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Binding> {
    return createViewHolder(parent)
  }

  override fun onBindViewHolder(holder: BindingViewHolder<Binding>, position: Int) {
    // The position indexes the list stored by the latest submitList, and that list matches what
    // getItemCount reports.
    bind(holder.binding, readItems()[position], holder)
  }
}
