/*
 * Binds SofModel payment sources into RecyclerView rows, showing each name and icon and reporting
 * row taps through dispatchItemClick, with items keyed by id.
 */
package app.payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.paging.setSafeOnClickListener
import collection.BindingAdapter
import module.domain.payment.domain.model.SofModel
import module.feature.payment.databinding.ItemOtherPaymentBinding
import ui.extensions.loadImage

class OtherPaymentAdapter : BindingAdapter<ItemOtherPaymentBinding, SofModel>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOtherPaymentBinding {
        return ItemOtherPaymentBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        binding: ItemOtherPaymentBinding,
        item: SofModel,
        holder: RecyclerView.ViewHolder
    ) {
        binding.name.text = item.name

        if (!item.iconUrl.isBlank() && item.iconUrl.startsWith("http")) {
            binding.icon.loadImage(item.iconUrl)
        }

        binding.root.setSafeOnClickListener {
            dispatchItemClick(item)
        }
    }

    override fun SofModel.extractKey(): Any = id
}
