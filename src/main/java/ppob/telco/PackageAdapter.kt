/*
 * Shows package denominations in a RecyclerView list, diffing rows with DenomDiffCallback and
 * passing the tapped Denom to the listener given at construction. Each row uses the same denom
 * layout and binding steps as the airtime list, but keeps its description block visible.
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
import ui.extensions.show

class PackageAdapter(private val clickListener: (Denom) -> Unit) : ListAdapter<DenomItem, RecyclerView.ViewHolder>(
    DenomDiffCallback()
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PackageViewHolder) {
            // The list must hold only PackageItem entries; an AirtimeItem here makes this cast
            // throw.
            val item = getItem(position) as DenomItem.PackageItem
            holder.bind(item.denom, clickListener)
        }
    }

    /**
     * viewType is ignored, so every row gets a package holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PackageViewHolder.Factory.create(parent)

    class PackageViewHolder private constructor(private val binding: ItemDenomPpobBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Denom, clickListener: (Denom) -> Unit) = binding.apply {
            val context = root.context
            textName.text = item.name
            textDescription.text = item.amountDesc
            textPrice.text = context.getString(
                R.string.label_price, LocaleNumberFormatter.formatAmount(item.price)
            )
            // Shown on every bind; the airtime list hides this same block, so the two lists differ
            // only here.
            lyDesc.show()
            root.setOnClickListener {
                clickListener(item)
            }
        }

        companion object Factory {
            fun create(parent: ViewGroup) = PackageViewHolder(
                ItemDenomPpobBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
