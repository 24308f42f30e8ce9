/*
 * Lets DiffUtil match rows by their byte key and treat a match as unchanged when the data-class
 * fields are equal.
 */
package module.ppob.adapter

import androidx.recyclerview.widget.DiffUtil

class PpobMenuItemDiffCallback : DiffUtil.ItemCallback<DataItem>() {

    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
        oldItem == newItem
}
