/*
 * This is an event hook whose subclasses receive clicks with the clicked view, adapter position,
 * owning adapter and item.
 */
package app.fastadapter.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

abstract class ClickEventHook<Item : IItem<out RecyclerView.ViewHolder>> : EventHook<Item> {

    abstract fun onClick(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item)
}
