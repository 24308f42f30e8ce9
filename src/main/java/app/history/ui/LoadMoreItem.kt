/*
 * A loading row placed at the bottom of a list. Each time it is bound, it calls the optional
 * LoadMoreListener, then fills its progress view with one default shimmer placeholder laid out by
 * a vertical LinearLayoutManager. When the row sits in a staggered grid, it is stretched across
 * all spans.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.shimmer.ShimmerItemType
import app.ui.binding.BindingViewHolder
import app.ui.item.BaseItem
import id.branero.mila.history.R
import module.feature.history.databinding.ListItemHistoryCardLoadmoreBinding

/**
 * loadmore item displayed on the bottom list
 *
 */

class LoadMoreItem(private val listener: LoadMoreListener? = null): BaseItem<LoadMoreItem.ViewHolder>() {

    override val type: Int get() = hashCode()

    override val layoutRes: Int get() = R.layout.list_item_history_card_loadmore

    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // Fires on every bind, so each rebind of this row, such as after scrolling back to it,
        // calls onLoadMore again; a null listener skips the call.
        listener?.onLoadMore()
        holder.binding.progressBar.apply {
            setLayoutManager(LinearLayoutManager(holder.binding.root.context))
            addLoadingItem(ShimmerItemType.DEFAULT, 1)
        }
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // this will make the loadmore item take full width on grid list
            layoutParams.isFullSpan = true
        }
    }

    class ViewHolder(
        itemView: View,
    ) : BindingViewHolder<ListItemHistoryCardLoadmoreBinding>(
        ListItemHistoryCardLoadmoreBinding.inflate(LayoutInflater.from(itemView.context)),
    )
}
