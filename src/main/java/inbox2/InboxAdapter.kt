/*
 * Feeds a RecyclerView a list of inbox items plus an optional trailing footer row that shows a
 * no-connection error state. The footerShown flag drives the item count, the view type and the
 * view holder choice together. setFooterShown sends the matching insert or remove notification.
 * Both holder kinds receive the same callback.
 */
package inbox2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.inbox.InboxItemModel
import app.inbox.ui.InboxViewHolder
import emptystate.EmptyStateAction
import emptystate.EmptyStateViewHolder
import id.branero.mila.R

class InboxAdapter(
    private var inboxItems: MutableList<InboxItemModel>,
    private val callback: (InboxItemModel?, EmptyStateAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object Factory {
        private const val VIEW_TYPE_ITEM = 1

        private const val VIEW_TYPE_FOOTER = 2
    }

    private var footerShown = false

    override fun getItemCount(): Int {
        // With 3 items and the footer shown, this returns 4, and the footer sits at position 3.
        return inboxItems.size + if(isFooterShown()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if(isFooterShown() && position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    /**
     * Clears, in place, the list the caller passed in, because the adapter holds that same
     * reference.
     */
    fun clearItems() {
        this.inboxItems.clear()
        notifyDataSetChanged()
    }

    private fun isFooterShown() = footerShown

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        // At the footer position, i equals inboxItems.size, so the model is null. An empty list
        // also gives null, which keeps the index lookup in range.
        val lastItemModel = if (inboxItems.size <= 0 || i == inboxItems.size) null
            else inboxItems[i]

        if(holder is InboxViewHolder){
            holder.bind(inboxItems[i], callback)
        }
        else if(holder is EmptyStateViewHolder){
            holder.bind(
                EmptyStateViewHolder.ErrorModel(
                    R.string.mila_common_item_error_state_label_no_connection,
                    R.string.mila_common_item_error_state_desc_no_connection,
                    R.mipmap.il_large_graphicon_warning_pay_bill
                ),
                lastItemModel,
                callback = callback
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == VIEW_TYPE_ITEM) InboxViewHolder.create(parent) else EmptyStateViewHolder.inflate2(parent)
    }

    fun setFooterShown(footerShown : Boolean){
        val previousShown = isFooterShown()
        val wasShown = this.footerShown
        this.footerShown = footerShown
        val currentShown = isFooterShown()
        if(previousShown != currentShown){
            if(previousShown){
                // The flag is already false here, so itemCount equals inboxItems.size, which is
                // the footer's old index. With 3 items, the removal is reported at position 3.
                notifyItemRemoved(itemCount)
            }
            else{
                // the footer now sits at the last position
                notifyItemInserted(itemCount - 1)
            }
        }
        else{
            if(currentShown && wasShown != footerShown){
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    fun setInboxItems(inboxItems : MutableList<InboxItemModel>){
        this.inboxItems = inboxItems
        notifyDataSetChanged()
    }
}
