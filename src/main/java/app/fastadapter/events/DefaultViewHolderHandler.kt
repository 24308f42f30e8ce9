/*
 * Creates view holders by delegating to the item's view-holder factory. It then prepares each
 * holder by passing it to f_2.b with the adapter's event hooks. If the factory is IHookable with
 * non-null hooks, it also passes the factory's hooks.
 */
package app.fastadapter.events

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemVHFactory
import com.mikepenz.fastadapter.IHookable
import vc.f_2

open class DefaultViewHolderHandler<Item : IItem<out RecyclerView.ViewHolder>> : ViewHolderFactoryHandler<Item> {
    override fun createViewHolder(
        fastAdapter: FastAdapter<Item>,
        parent: ViewGroup,
        viewType: Int,
        itemVHFactory: IItemVHFactory<*>
    ): RecyclerView.ViewHolder {
        return itemVHFactory.getViewHolder(parent)
    }

    override fun prepareViewHolder(
        fastAdapter: FastAdapter<Item>,
        viewHolder: RecyclerView.ViewHolder,
        itemVHFactory: IItemVHFactory<*>
    ): RecyclerView.ViewHolder {
        //bind our viewHolder to the adapter's event hooks
        f_2.b(fastAdapter.eventHooks, viewHolder)

        //bind our viewHolder to the factory's own event hooks, if it provides any
        (itemVHFactory as? IHookable<*>)?.eventHooks?.let {
            f_2.b(it, viewHolder)
        }
        // The same holder that was received is returned, so preparation never replaces it.
        return viewHolder
    }
}
