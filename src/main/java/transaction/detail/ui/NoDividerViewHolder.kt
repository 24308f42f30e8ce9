/*
 * Holds the item_no_divider layout, which has no data to bind; create inflates it with the
 * parent's layout params and leaves attaching it to the RecyclerView.
 */
package transaction.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.branero.mila.transactions.R

class NoDividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object Factory {
        fun create(parent: ViewGroup): NoDividerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_divider, parent, false)
            return NoDividerViewHolder(view)
        }
    }
}
