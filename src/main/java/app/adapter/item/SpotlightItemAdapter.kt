/*
 * Shows a ListCell.DefaultCell as a spotlight caution: onBind uses only the cell's title, putting
 * it in the spotlightCaution label, so any description the cell carries is never shown in this
 * row.
 */
package app.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapter.ViewBindingItem
import collection.ViewType
import collection.toViewType
import ui.list.ListCell
import module.libraries.common.databinding.SpotlightItemBinding

class SpotlightItemAdapter :
    ViewBindingItem<SpotlightItemBinding, ListCell.DefaultCell>() {

    override val descriptor: ViewType = SpotlightItemBinding::class.toViewType()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SpotlightItemBinding {
        return SpotlightItemBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: SpotlightItemBinding, item: ListCell.DefaultCell, identifier: String) {
        binding.spotlightCaution.text = item.title
    }
}
