/*
 * Holds the inflated empty-search layout; it binds no data, so creating it through create is all
 * PpobMenuAdapter needs to show the empty state.
 */
package ppob.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import module.feature.ppob.databinding.ItemEmptyStateSearchBinding

class EmptyStateViewHolder private constructor(
    private val binding: ItemEmptyStateSearchBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            // Passing false leaves attaching the row to RecyclerView.
            val binding = ItemEmptyStateSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmptyStateViewHolder(binding)
        }
    }
}
