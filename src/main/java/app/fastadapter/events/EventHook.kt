/*
 * This is the base for event hooks; implementations may name one view or several views of a
 * holder, and both default to null.
 */
package app.fastadapter.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

interface EventHook<Item : IItem<out RecyclerView.ViewHolder>> {

    fun getViewHolderView(viewHolder: RecyclerView.ViewHolder): View? = null

    fun getViewHolderViews(viewHolder: RecyclerView.ViewHolder): List<View>? = null
}
