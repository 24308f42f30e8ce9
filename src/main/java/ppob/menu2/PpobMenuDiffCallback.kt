/*
 * Lets ListAdapter treat entries with equal id as the same row and redraw them only when equals
 * finds them different.
 */
package ppob.menu2

import androidx.recyclerview.widget.DiffUtil
import app.catalog2.Menu2

class PpobMenuDiffCallback : DiffUtil.ItemCallback<Menu2>() {
    override fun areItemsTheSame(oldItem: Menu2, newItem: Menu2): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Menu2, newItem: Menu2): Boolean {
        return oldItem == newItem
    }
}
