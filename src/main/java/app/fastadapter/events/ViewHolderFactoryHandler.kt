/*
 * Defines a contract for building view holders in two steps. createViewHolder obtains a holder for
 * a view type from the item factory. prepareViewHolder then configures that holder and returns the
 * one to use.
 */
package app.fastadapter.events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemVHFactory

interface ViewHolderFactoryHandler<Item : IItem<out RecyclerView.ViewHolder>> {
    fun createViewHolder(
        fastAdapter: FastAdapter<Item>,
        parent: ViewGroup,
        viewType: Int,
        itemVHFactory: IItemVHFactory<*>
    ): RecyclerView.ViewHolder

    fun prepareViewHolder(
        fastAdapter: FastAdapter<Item>,
        viewHolder: RecyclerView.ViewHolder,
        itemVHFactory: IItemVHFactory<*>
    ): RecyclerView.ViewHolder
}
