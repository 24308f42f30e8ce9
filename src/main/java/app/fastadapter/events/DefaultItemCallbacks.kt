/*
 * Forwards RecyclerView bind, recycle and detach events for a view holder to its FastAdapter item,
 * and also to the holder when it is a FastAdapter.ViewHolder. Binding with payloads stores the
 * item in the itemView's tag. The recycle, recyclability and unbind callbacks read the item back
 * from that tag, so they find nothing unless a payload bind set it first.
 */
package app.fastadapter.events

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.R

open class DefaultItemCallbacks<Item : IItem<out RecyclerView.ViewHolder>> : ItemAdapterCallbacks {

    /**
     * Despite its name, this method attaches the item to the window. It finds the item by holder
     * and position. An AbstractMethodError from either attach call is logged, not rethrown, so
     * binding continues.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = FastAdapter.getHolderAdapterItem<IItem<RecyclerView.ViewHolder>>(holder, position)
        if (item != null) {
            try {
                item.attachToWindow(holder)
                (holder as? FastAdapter.ViewHolder<IItem<RecyclerView.ViewHolder>>)?.attachToWindow(item)
            } catch (e: AbstractMethodError) {
                Log.e("FastAdapter", e.toString())
            }
        }
    }

    /**
     * Looks up the adapter from the holder's tag and the item by position. It binds the item and
     * holder with the payloads, then tags the itemView with the item so the later tag lookups
     * succeed.
     */
    override fun onBindViewHolderPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val fastAdapter = FastAdapter.getFromHolderTag<IItem<RecyclerView.ViewHolder>>(holder)
        if (fastAdapter != null) {
            val item = fastAdapter.getItem(position)
            if (item != null) {
                item.bindView(holder, payloads)
                (holder as? FastAdapter.ViewHolder<IItem<RecyclerView.ViewHolder>>)?.bindView(item, payloads)
                holder.itemView.setTag(R.id.fastadapter_item, item)
            }
        }
    }

    /**
     * Clearing both tags after unbinding stops the recycled itemView from keeping references to
     * the old item and adapter. A holder with no tagged item is only logged.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder, position: Int) {
        val item = FastAdapter.getHolderAdapterItemTag<IItem<RecyclerView.ViewHolder>>(holder)
        if (item != null) {
            item.unbindView(holder)
            (holder as? FastAdapter.ViewHolder<IItem<RecyclerView.ViewHolder>>)?.unbindView(item)
            //make sure we remove any references to the previous Item's vh.itemView's holder
            holder.itemView.setTag(R.id.fastadapter_item, null)
            holder.itemView.setTag(R.id.fastadapter_item_adapter, null)
        } else {
            Log.e("FastAdapter", "The bindView method of this item should set the `Tag` on its itemView (https://github.com/mikepenz/FastAdapter/blob/develop/library-core/src/main/java/com/mikepenz/fastadapter/items/AbstractItem.kt#L22)")
        }
    }

    /**
     * Returns the item's failedToRecycle result, ORed with the holder's own result when the holder
     * is a FastAdapter.ViewHolder. It returns false when no item is tagged.
     */
    override fun isRecyclable(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        val item = FastAdapter.getHolderAdapterItemTag<IItem<RecyclerView.ViewHolder>>(holder)
        if (item != null) {
            val isRecyclable = item.failedToRecycle(holder)

            return if (holder is FastAdapter.ViewHolder<*>) {
                isRecyclable || (holder as FastAdapter.ViewHolder<IItem<RecyclerView.ViewHolder>>).failedToRecycle(item)
            } else isRecyclable
        }
        return false
    }

    /**
     * Detaches the item tagged on the holder from the window. It does nothing when no item is
     * tagged.
     */
    override fun onUnbindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = FastAdapter.getHolderAdapterItemTag<IItem<RecyclerView.ViewHolder>>(holder)

        if (item != null) {
            item.detachFromWindow(holder)
            (holder as? FastAdapter.ViewHolder<IItem<RecyclerView.ViewHolder>>)?.detachFromWindow(item)
        }
    }
}
