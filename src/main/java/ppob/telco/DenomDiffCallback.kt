package ppob.telco

import androidx.recyclerview.widget.DiffUtil

class DenomDiffCallback : DiffUtil.ItemCallback<DenomItem>() {
    /**
     * Items match by id, so each denom counts as its own item.
     */
    override fun areItemsTheSame(oldItem: DenomItem, newItem: DenomItem): Boolean =
        oldItem.denomId() == newItem.denomId()

    private fun DenomItem.denomId() = when (this) {
        is DenomItem.AirtimeItem -> denom.id
        is DenomItem.PackageItem -> denom.id
    }

    override fun areContentsTheSame(oldItem: DenomItem, newItem: DenomItem): Boolean =
        oldItem == newItem
}
