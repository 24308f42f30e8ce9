/*
 * Shows airtime denominations in a RecyclerView list, diffing rows with DenomDiffCallback and
 * passing the tapped Denom to the listener given at construction. Every row uses one view holder,
 * which fills the shared denom layout with name, amount description and formatted price, and hides
 * the description block.
 */
package ppob.telco

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import formatting.LocaleNumberFormatter
import id.branero.mila.ppob.R
import module.domain.ppob.domain.model.Denom
import module.feature.ppob.databinding.ItemDenomPpobBinding
import ui.extensions.hide

class AirtimeAdapter(private val clickListener: (Denom) -> Unit) : ListAdapter<DenomItem, RecyclerView.ViewHolder>(
    DenomDiffCallback()
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AirtimeViewHolder) {
            // The list must hold only AirtimeItem entries; any other DenomItem makes this cast
            // throw.
            val item = getItem(position) as DenomItem.AirtimeItem
            holder.bind(item.denom, clickListener)
        }
    }

    /**
     * viewType is ignored, so every row gets an airtime holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = AirtimeViewHolder.Factory.create(parent)

    class AirtimeViewHolder private constructor(private val binding: ItemDenomPpobBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Denom, clickListener: (Denom) -> Unit) = binding.apply {
            val context = root.context
            textName.text = item.name
            textDescription.text = item.amountDesc
            textPrice.text = context.getString(
                R.string.label_price, LocaleNumberFormatter.formatAmount(item.price)
            )
            lyDesc.hide()
            // The listener is set again on each bind, so a recycled row reports the denom it now
            // shows rather than the one it showed before.
            root.setOnClickListener {
                clickListener(item)
            }
        }

        companion object Factory {
            fun create(parent: ViewGroup) = AirtimeViewHolder(
                ItemDenomPpobBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
