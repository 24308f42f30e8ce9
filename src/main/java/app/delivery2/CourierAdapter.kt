/*
 * Binds courier options into rows. Each row shows the courier's name and price, and shows the
 * check icon only when the item is selected. Tapping a row hands the item and its current adapter
 * position to dispatchPayload. Each item's key is its partnerCode.
 */
package app.delivery2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingListAdapter
import delivery.model.OptionsModel
import module.mila.feature.delivery.databinding.ItemChooseCourierBinding

class CourierAdapter : BindingListAdapter<ItemChooseCourierBinding, OptionsModel.CourierModel>() {

    override fun bind(
        binding: ItemChooseCourierBinding,
        item: OptionsModel.CourierModel,
        holder: RecyclerView.ViewHolder
    ) {
        binding.apply {
            courierName.text = item.name
            price.text = item.price
            selectedIcon.visibility = if (item.selected) View.VISIBLE else View.GONE
            // The position is read when the tap happens, not when the row is bound, so it reflects
            // any moves since binding. It can be RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            root.setOnClickListener { dispatchPayload(item, holder.bindingAdapterPosition) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemChooseCourierBinding {
        return ItemChooseCourierBinding.inflate(inflater, parent, false)
    }

    override fun OptionsModel.CourierModel.getItemKey(): Any {
        return partnerCode
    }
}
