package ppob.telco

import androidx.recyclerview.widget.DiffUtil

class DenomDiffCallback : DiffUtil.ItemCallback<DenomItem>() {
    /**
     * Items match by viewType, so ids equal modulo 256 count as one item.
     */
    override fun areItemsTheSame(oldItem: DenomItem, newItem: DenomItem): Boolean =
        oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: DenomItem, newItem: DenomItem): Boolean =
        oldItem == newItem
}
