/*
 * Shows each ShopItem as a row with a read-only product name and a quantity field. Taps on the
 * choose button and on the quantity field's remove icon are passed to the adapter's owner through
 * dispatchPayload with an ItemAction.
 */
package shop.ui.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingListAdapter
import app.flags.OptionFlag
import id.branero.mila.R
import module.feature.pos.databinding.ItemShopProductBinding
import shop.data.ShopItem

class ShopProductAdapter : BindingListAdapter<ItemShopProductBinding, ShopItem>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemShopProductBinding =
        ItemShopProductBinding.inflate(inflater, parent, false)

    /**
     * Quantity is part of the key, so an item whose qty changes from 2 to 3 gets a new key and is
     * treated as a different row.
     */
    override fun ShopItem.getItemKey(): String = "${this.name}${this.qty}${this.idProduct}"

    override fun bind(
        binding: ItemShopProductBinding,
        item: ShopItem,
        holder: RecyclerView.ViewHolder
    ) {
        binding.productField.apply {
            // The product id is kept on the view's tag, and the field is disabled so the name
            // cannot be typed in directly.
            tag = item.idProduct
            isEnabled = false
            setText(item.name)
        }

        binding.chooseProductButton.setOnClickListener {
            dispatchPayload(
                item,
                ItemAction.Choose
            )
        }

        binding.quantityField.apply {
            // A quantity of 0 leaves the field blank, while 5 shows as "5".
            val valueQty = if (item.qty == 0L) {
                ""
            } else {
                item.qty.toString()
            }
            setText(valueQty)
            setActionListener(R.drawable.ic_medium_outline_remove) {
                dispatchPayload(
                    item,
                    ItemAction.Delete
                )
            }
            setInputType(OptionFlag.Numeric)
        }


    }

    enum class ItemAction { Delete, Choose }
}
