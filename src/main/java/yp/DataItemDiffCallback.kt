/*
 * Tells ListAdapter that two rows are the same item when their template labels match, and
 * unchanged when they are equal as data classes.
 */
package yp

import androidx.recyclerview.widget.DiffUtil

class DataItemDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
        return oldItem.template.label == newItem.template.label
    }

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
        return oldItem == newItem
    }
}
