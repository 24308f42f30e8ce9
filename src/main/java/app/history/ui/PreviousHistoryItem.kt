/*
 * Adapter for previous-history titles. Each HistoryItem is keyed by its title for the
 * BindingAdapter, shown as text, and reported through dispatchItemClick when its row is tapped.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.history4.HistoryItem
import collection.BindingAdapter
import module.feature.history.databinding.ItemPreviousHistoryBinding

class PreviousHistoryItem : BindingAdapter<ItemPreviousHistoryBinding, HistoryItem>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemPreviousHistoryBinding = ItemPreviousHistoryBinding.inflate(inflater)

    /**
     * Titles double as keys, so items with equal titles produce equal keys.
     */
    override fun HistoryItem.extractKey(): String = title

    override fun bindItem(
        binding: ItemPreviousHistoryBinding,
        item: HistoryItem,
        holder: RecyclerView.ViewHolder,
    ) {
        binding.txtTitle.text = item.title
        binding.root.setOnClickListener { dispatchItemClick(item) }
    }
}
