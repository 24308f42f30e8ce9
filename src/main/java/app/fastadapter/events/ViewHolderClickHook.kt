/*
 * This is an event hook whose click callback receives only the clicked view and its holder,
 * without position or item.
 */
package app.fastadapter.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

abstract class ViewHolderClickHook<Item : IItem<out RecyclerView.ViewHolder>> : EventHook<Item> {

    abstract fun onClick(v: View, viewHolder: RecyclerView.ViewHolder)
}
