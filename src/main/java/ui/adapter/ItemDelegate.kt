/*
 * Base for a delegate that creates and binds rows of one view type; notifyItemEvent passes an
 * event to the single optional listener, tagged with getViewType. With no listener set, events are
 * dropped.
 */
package ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.EventListener

abstract class ItemDelegate {

    private var listener: EventListener? = null

    abstract fun getViewType(): Int

    fun notifyItemEvent(identifier: String, data: Any?) {
        listener?.onEvent(identifier, getViewType(), data)
    }

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, identifier: String)

}
