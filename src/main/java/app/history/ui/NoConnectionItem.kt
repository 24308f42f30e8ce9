/*
 * Shows an error row with an illustration, a refresh icon, a title and a description, all taken
 * from the id.branero.mila resources rather than the history module's own. Tapping the refresh
 * image calls the optional RetryListener. In a staggered grid the row spans the full width.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.BindingViewHolder
import app.ui.item.BaseItem
import id.branero.mila.history.R
import module.feature.history.databinding.ListItemNoConnectionBinding

/**
 * no connection item with a retry button
 *
 */

class NoConnectionItem(private val listener: RetryListener? = null): BaseItem<NoConnectionItem.ViewHolder>() {

    override val type: Int get() = hashCode()

    override val layoutRes: Int get() = R.layout.list_item_no_connection

    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.apply {
            // With no listener, a tap does nothing. The click handler is replaced on every bind,
            // so only the listener of the item bound last is used.
            reloadImage.setOnClickListener { listener?.onRetry() }

            illustrationImage.setImageResource(id.branero.mila.R.mipmap.il_medium_graphicon_no_internet_connection)
            reloadImage.setImageResource(id.branero.mila.R.mipmap.ic_mini_system_refresh)

            titleText.setText(id.branero.mila.R.string.error_item_list_failed_load_page_title)
            descriptionText.setText(id.branero.mila.R.string.error_item_list_failed_load_page_description)
        }
        // When the parent is not a staggered grid, the check fails and the layout params stay
        // untouched.
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // this will make the item take full width on grid list
            layoutParams.isFullSpan = true
        }
    }

    class ViewHolder(
        itemView: View,
    ) : BindingViewHolder<ListItemNoConnectionBinding>(
        ListItemNoConnectionBinding.inflate(LayoutInflater.from(itemView.context)),
    )
}
