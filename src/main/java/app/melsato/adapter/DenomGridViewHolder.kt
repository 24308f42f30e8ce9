/*
 * Shows a list of Denom entries as a two-column grid nested inside one row of an outer list. Each
 * bindDenoms call builds a fresh DenomAdapter, forwards its item clicks to the given listener,
 * installs a two-column GridLayoutManager and one spacing decoration, then hands over the items.
 */
package app.melsato.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collection.BindingAdapter
import pp.DenomAdapter
import id.branero.mila.R
import module.domain.ppob.domain.model.Denom
import module.feature.ppob.databinding.ItemDenomPpobBinding
import module.feature.ppob.databinding.ItemDenomTemplateBinding
import ui.recyclerview.spacing.GridSpacingDecoration

class DenomGridViewHolder private constructor(private val binding: ItemDenomTemplateBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindDenoms(listDenom: List<Denom>, clickListener: (Denom) -> Unit, spanCount: Int) {
        binding.root.context
        val adapter: BindingAdapter<ItemDenomPpobBinding, Denom> = DenomAdapter()
        adapter.setItemClickListener { item -> clickListener.invoke(item) }
        val recyclerDenom = binding.recyclerDenom
        // The column count is fixed at 2; spanCount only picks the spacing size below.
        recyclerDenom.layoutManager = GridLayoutManager(recyclerDenom.context, 2)
        // spanCount 1 gives standard_margin_2x; any other value, including 0, gives
        // standard_margin.
        val margin = recyclerDenom.resources.getDimensionPixelSize(
                when (spanCount) {
                    1 -> R.dimen.standard_margin_2x
                    else -> R.dimen.standard_margin
                }
        )
        // Every existing decoration is removed first, since each bind adds one; without this a
        // recycled row would stack spacing on each rebind.
        while (recyclerDenom.itemDecorationCount > 0) recyclerDenom.removeItemDecorationAt(0)
        recyclerDenom.addItemDecoration(GridSpacingDecoration(2, margin, true))
        recyclerDenom.adapter = adapter
        // Items are passed only after the adapter is attached to the list.
        adapter.replaceItems(listDenom)
    }

    companion object Factory {
        fun create(parent: ViewGroup): DenomGridViewHolder {
            val binding: ItemDenomTemplateBinding = ItemDenomTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            return DenomGridViewHolder(binding)
        }
    }
}
