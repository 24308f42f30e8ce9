/*
 * Shows history transactions in a RecyclerView with an optional trailing footer row that renders
 * an error state with a refresh action. The item count is the list size plus one while the footer
 * flag is set, and view type, binding and holder creation all branch on that flag. updateFooter is
 * the only place the flag changes. Showing the footer empties the list, so the footer becomes the
 * only row.
 */
package historylist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import emptystate.EmptyStateAction
import emptystate.EmptyStateViewHolder
import id.branero.mila.R
import module.domain.paymerchant.domain.model.HistoryTransactionData
import paymerchant.history.ui.HistoryTransactionViewHolder

class HistoryTransactionAdapter(
    historyTrxItems: MutableList<HistoryTransactionData>,
    private val callback: (HistoryTransactionData, EmptyStateAction?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<HistoryTransactionData> = historyTrxItems
    private var footerVisible: Boolean = false

    private fun isFooterVisible(): Boolean {
        return footerVisible
    }

    /**
     * Default footer content, used until updateFooter supplies another model; the last argument
     * turns on the refresh button.
     */
    private var footerState: EmptyStateViewHolder.ErrorModel = EmptyStateViewHolder.ErrorModel(
        R.string.error_item_list_failed_load_page_title, //title
        R.string.error_item_list_failed_load_page_description, //descr
        R.mipmap.il_medium_graphicon_no_internet_connection, // image resource
        true // show refresh button
    )

    fun updateFooter(
        footerVisible: Boolean = true,
        footerState: EmptyStateViewHolder.ErrorModel? = null
    ) {
        val isFooterShowing = this.footerVisible
        val oldFooterVisibility = isFooterVisible()
        this.footerVisible = footerVisible
        val newFooterVisibility = isFooterVisible()

        // The list is cleared in place, so the same MutableList the caller passed in is emptied
        // too.
        if (this.footerVisible) {
            items.clear()
        }
        notifyDataSetChanged()
        footerState?.let { this.footerState = it }

        // When the footer appears, itemCount already includes it, so its position is itemCount -
        // 1; with 0 items that is position 0.
        if (oldFooterVisibility != newFooterVisibility) { // if visibility changed of footer changed then notify to show or hide footer view
            if (oldFooterVisibility) {
                notifyItemRemoved(itemCount)
            } else {
                notifyItemInserted(itemCount - 1)
            }
        } else { // visibility were not changed
            if (newFooterVisibility) { // visibility is visible then update footer items with new data
                if (isFooterShowing != footerVisible) {
                    notifyItemChanged(itemCount - 1)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size + if (isFooterVisible()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (isFooterVisible() && position == itemCount - 1) {
            FOOTER_VIEW_TYPE
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer sits at position items.size, so that position gets an empty placeholder item
        // to pass to the footer holder.
        val item = if (items.size > 0 && position != items.size) {
            items[position]
        } else {
            HistoryTransactionData()

        }

        if (holder is HistoryTransactionViewHolder)
            holder.bind(items[position], callback)
        else if (holder is EmptyStateViewHolder)
            holder.bind(footerState, item, EmptyStateAction.REFRESH_ITEM_CLICK, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 covers every regular row; any other value, here FOOTER_VIEW_TYPE, inflates
        // the footer holder.
        return if (viewType == 1)
            HistoryTransactionViewHolder.create(parent)
        else
            EmptyStateViewHolder.inflate2(parent)
    }

    fun setItems(historyItems: MutableList<HistoryTransactionData>) {
        this.items = historyItems
        notifyDataSetChanged()
    }

    companion object {
        private const val FOOTER_VIEW_TYPE = 2
    }
}
