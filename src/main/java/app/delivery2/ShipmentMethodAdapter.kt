/*
 * Lists shipment methods, and each row holds a nested CourierAdapter for that method's couriers. A
 * courier tap travels from the nested adapter's payload callback to this adapter's
 * dispatchPayload, paired with the owning shipment. A listener here therefore learns both the
 * shipment and the courier. updateSelection then sets the flags and rebinds every row, which
 * rebuilds the nested lists.
 */
package app.delivery2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingListAdapter
import delivery.model.OptionsModel
import ui.extensions.loadImage
import ui.extensions.loadImageCached
import module.mila.feature.delivery.databinding.ItemChooseShipmentMethodBinding

class ShipmentMethodAdapter(private val context: Context) : BindingListAdapter<ItemChooseShipmentMethodBinding, OptionsModel.ShipmentModel>() {

    override fun OptionsModel.ShipmentModel.getItemKey(): Any {
        return name
    }

    override fun bind(
        binding: ItemChooseShipmentMethodBinding,
        item: OptionsModel.ShipmentModel,
        holder: RecyclerView.ViewHolder
    ) {
        binding.apply {
            shipmentMethodIcon.loadImageCached(item.image)
            shipmentMethodName.text = item.name
            description.text = item.description
            shipmentMethodIcon.loadImage(item.image)

            // A new nested adapter and layout manager are created on each bind. No nested state
            // survives a rebind.
            val adapter = CourierAdapter().apply {
                submitList(item.courier)
                // The nested position argument is dropped. The outer dispatch receives the
                // shipment item and the tapped courier.
                setPayloadCallback { data, _ -> this@ShipmentMethodAdapter.dispatchPayload(item, data) }
            }

            courierList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            courierList.adapter = adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemChooseShipmentMethodBinding {
        return ItemChooseShipmentMethodBinding.inflate(inflater, parent, false)
    }

    /**
     * Every courier equal to data across all shipments becomes selected, and all others are
     * cleared. If data matches no courier, nothing stays selected.
     */
    fun updateSelection(data: OptionsModel.CourierModel) {
        items.forEach { shipment ->
            shipment.courier.forEach { courier ->
                courier.selected = courier == data
            }
        }
        // The selected flags are changed in place on the existing objects, so a full rebind is
        // what makes the rows redraw.
        notifyDataSetChanged()
    }
}
