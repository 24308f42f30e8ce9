package app.ui.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * A FastAdapter list item whose subclasses build their view holder in createViewHolder.
 */
abstract class BaseItem<VH : RecyclerView.ViewHolder> : AbstractItem<VH>() {

    abstract fun createViewHolder(v: View): VH

    override fun getViewHolder(v: View): VH = createViewHolder(v)
}
