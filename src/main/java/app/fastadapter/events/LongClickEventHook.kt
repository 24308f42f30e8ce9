/*
 * This is an event hook for long clicks on an item view; it returns a Boolean, as Android's
 * long-click listener does.
 */
package app.fastadapter.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

abstract class LongClickEventHook<Item : IItem<out RecyclerView.ViewHolder>> : EventHook<Item> {

    abstract fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item): Boolean
}
