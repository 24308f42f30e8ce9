/*
 * Binds each SummaryDetail into one row, copying its title, total amount and info count into the
 * row's text views; SummaryItemAdapter uses it as the nested list inside an expandable summary
 * row.
 */
package app.history.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.history4.SummaryDetail
import collection.BindingAdapter
import module.feature.history.databinding.ItemDetailSummaryBinding

class DetailSummaryAdapter : BindingAdapter<ItemDetailSummaryBinding, SummaryDetail>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDetailSummaryBinding = ItemDetailSummaryBinding.inflate(inflater)

    override fun bindItem(
        binding: ItemDetailSummaryBinding,
        item: SummaryDetail,
        holder: RecyclerView.ViewHolder
    ) = with(binding) {
        txtTitle.text = item.title
        txtAmount.text = item.totalAmount
        txtInfo.text = item.infoCount
    }

    /**
     * The title is the item key, so two details with equal titles yield the same key.
     */
    override fun SummaryDetail.extractKey(): String = title
}
