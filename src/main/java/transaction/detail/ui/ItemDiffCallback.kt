/*
 * Tells ListAdapter's DiffUtil whether two rows are the same entry, by comparing viewType, and
 * whether their contents match, by equals.
 */
package transaction.detail.ui

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.viewType ==  newItem.viewType
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }
}
