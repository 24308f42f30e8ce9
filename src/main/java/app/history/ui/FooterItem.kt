/*
 * Shows the footer layout as a bottom list row with no bound data, and reports its own hashCode()
 * as the view type rather than a shared constant.
 */
package app.history.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.BaseItem
import id.branero.mila.history.R

/**
 * footer item displayed on the bottom list
 *
 */
class FooterItem : BaseItem<FooterItem.ViewHolder>() {

    override val type: Int get() = hashCode()

    override val layoutRes: Int get() = R.layout.item_footer

    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
