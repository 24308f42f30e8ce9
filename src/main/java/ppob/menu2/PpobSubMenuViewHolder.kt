/*
 * Binds one menu entry to a row. The icon shows and loads from imageUrl when that URL is not
 * blank, otherwise it is hidden. A click on the row passes the entry to the given listener.
 */
package ppob.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Menu2
import module.feature.ppob.databinding.ItemSubMenuBinding
import ui.extensions.hide
import ui.extensions.loadImage
import ui.extensions.show

class PpobSubMenuViewHolder private constructor(
    private val binding: ItemSubMenuBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Menu2, clickListener: (Menu2) -> Unit) {
        // Both branches set visibility because recycled rows may keep the state from an earlier
        // entry.
        if (!item.imageUrl.isBlank()) {
            binding.ivIconMenu.show()
            binding.ivIconMenu.loadImage(item.imageUrl)
        } else {
            binding.ivIconMenu.hide()
        }
        binding.root.setOnClickListener { clickListener(item) }
        binding.titleText.text = item.name
    }

    companion object {
        fun create(parent: ViewGroup): PpobSubMenuViewHolder {
            val binding = ItemSubMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PpobSubMenuViewHolder(binding)
        }
    }
}
