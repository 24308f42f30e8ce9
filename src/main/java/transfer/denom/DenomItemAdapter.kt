/*
 * Fills each denomination row with its name and a price formatted through LocaleNumberFormatter
 * into the label_price string. It hides the description block and sends row clicks to
 * dispatchItemClick.
 */
package transfer.denom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collection.BindingAdapter
import formatting.LocaleNumberFormatter
import id.branero.mila.transfer.R
import module.domain.ppob.domain.model.Denom
import module.feature.transfer.databinding.ItemDenomBinding
import ui.extensions.hide

class DenomItemAdapter : BindingAdapter<ItemDenomBinding, Denom>() {

    /**
     * Uses the denomination id as each item's key.
     */
    override fun Denom.extractKey(): Any = id

    override fun bindItem(binding: ItemDenomBinding, item: Denom, holder: RecyclerView.ViewHolder) {
        with(binding) {
            textName.text = item.name
            lyDesc.hide()
            textPrice.text = root.context.getString(
                R.string.label_price,
                LocaleNumberFormatter.formatAmount(item.price)
            )
            // The listener is set on every bind, so a recycled row reports its current item.
            root.setOnClickListener { dispatchItemClick(item) }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDenomBinding = ItemDenomBinding.inflate(inflater, parent, false)
}
