/*
 * Shows FAQ entries as title-only rows keyed by their id, with a tap on a row dispatching that
 * entry.
 */
package app.faq.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collection.BindingAdapter
import app.faq.FaqData.FaqModel
import module.feature.faq.databinding.ItemFaqBinding

internal class FaqAdapter() : BindingAdapter<ItemFaqBinding, FaqModel>() {

    override fun FaqModel.extractKey() = id

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ItemFaqBinding.inflate(inflater, parent, false)

    override fun bindItem(
        binding: ItemFaqBinding,
        item: FaqModel,
        holder: RecyclerView.ViewHolder
    ) = with(binding) {
        // The listener is reset on every bind so that a recycled row dispatches its current entry.
        root.setOnClickListener { dispatchItemClick(item) }
        textTitle.text = item.title
    }
}
