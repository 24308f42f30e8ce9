/*
 * Inflates the dashed divider row without attaching it to the parent; the holder has no bind
 * method, so ItemAdapter.onBindViewHolder leaves it as the layout draws it.
 */
package transaction.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.branero.mila.transactions.R

class DashedDividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object{
        fun create(parent: ViewGroup): DashedDividerViewHolder {
            return DashedDividerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_finish_divider_dash,
                        parent, false
                    )
            )
        }
    }
}
