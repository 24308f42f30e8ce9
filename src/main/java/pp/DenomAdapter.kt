/*
 * Fills list rows for Denom items with a name, a description, a formatted price and a click
 * handler. The adapter overrides BindingAdapter's hooks: one inflates a row binding, one fills it
 * for an item, and one gives the item's key.
 */
package pp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collection.BindingAdapter
import ui.extensions.hide
import formatting.LocaleNumberFormatter
import id.branero.mila.ppob.R
import module.domain.ppob.domain.model.Denom
import module.feature.ppob.databinding.ItemDenomPpobBinding

class DenomAdapter : BindingAdapter<ItemDenomPpobBinding, Denom>() {
    override fun bindItem(binding: ItemDenomPpobBinding, item: Denom, holder: RecyclerView.ViewHolder) {
        binding.apply {
            textName.text = item.name
            textDescription.text = item.amountDesc
            // A blank description hides its row, while any other description sets VISIBLE
            // explicitly, so a reused row that was hidden for an earlier item shows again.
            if( item.amountDesc.isBlank() ) lyDesc.hide() else lyDesc.visibility = View.VISIBLE
            // The amount is formatted by LocaleNumberFormatter and then placed into the
            // label_price string template.
            textPrice.text = root.context.getString(R.string.label_price, LocaleNumberFormatter.formatAmount(item.price))
            // The listener is set again on every bind, so a reused row reports the item it
            // currently shows.
            root.setOnClickListener {
                dispatchItemClick(item)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDenomPpobBinding {
        return ItemDenomPpobBinding.inflate(inflater)
    }

    override fun Denom.extractKey(): Int {
        // Items with equal ids share a key.
        return id
    }
}
