/*
 * Shows a list of Denom entries stacked vertically inside one row of an outer list, and returns
 * the binding so the caller can adjust the row further. Each bindDenoms call replaces the layout
 * manager and adapter, forwards item clicks to the given listener, swaps in one fresh
 * GridSpacingDecoration and then supplies the items.
 */
package app.melsato.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collection.BindingAdapter
import pp.DenomAdapter
import id.branero.mila.R
import module.domain.ppob.domain.model.Denom
import module.feature.ppob.databinding.ItemDenomPpobBinding
import module.feature.ppob.databinding.ItemDenomTemplateBinding
import ui.recyclerview.spacing.GridSpacingDecoration

class DenomLinearViewHolder private constructor(private val binding: ItemDenomTemplateBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindDenoms(listDenom: List<Denom>, clickListener: (Denom) -> Unit, spanCount: Int): ItemDenomTemplateBinding {

        // A new layout manager and adapter are made on each bind, so nothing from an earlier
        // bind's list survives a rebind.
        val layoutManager: LinearLayoutManager = LinearLayoutManager(binding.root.context)
        val adapter: BindingAdapter<ItemDenomPpobBinding, Denom> = DenomAdapter()
        adapter.setItemClickListener { item -> clickListener.invoke(item) }
        val recyclerDenom = binding.recyclerDenom
        recyclerDenom.layoutManager = layoutManager
        recyclerDenom.adapter = adapter
        // spanCount 1 gives standard_margin_2x; any other value gives standard_margin.
        val margin = recyclerDenom.resources.getDimensionPixelSize(
                when (spanCount) {
                    1 -> R.dimen.standard_margin_2x
                    else -> R.dimen.standard_margin
                }
        )
        // Walks from the last index down so a removal never shifts an index not yet visited, and
        // removes only GridSpacingDecoration instances; with [divider, grid], index 1 goes and the
        // divider stays.
        for (i in recyclerDenom.itemDecorationCount - 1 downTo 0) {
            if (recyclerDenom.getItemDecorationAt(i) is GridSpacingDecoration) recyclerDenom.removeItemDecorationAt(i)
        }
        recyclerDenom.addItemDecoration(GridSpacingDecoration(2, margin, true))
        adapter.replaceItems(listDenom)
        // The binding is returned after the items are set, so the caller sees the row fully
        // filled.
        return binding
    }

    companion object Factory {
        fun create(parent: ViewGroup): DenomLinearViewHolder {
            val binding: ItemDenomTemplateBinding = ItemDenomTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            return DenomLinearViewHolder(binding)
        }
    }
}
