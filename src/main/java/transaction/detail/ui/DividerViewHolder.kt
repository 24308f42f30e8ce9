/*
 * Inflates the solid divider row without attaching it to the parent; ItemAdapter places it after
 * greeting sections and after records sections with a line box type, and never binds data to it.
 */
package transaction.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.branero.mila.transactions.R

class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object{
        fun create(parent: ViewGroup): DividerViewHolder {
            return DividerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_finish_divider,
                        parent, false
                    )
            )
        }
    }
}
