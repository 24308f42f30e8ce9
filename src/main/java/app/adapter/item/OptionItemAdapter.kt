/*
 * Shows a ListCell.ImageUrlCell as an option row with a title, a description and an icon loaded
 * through loadImageCached; it takes the same cell type as the address row but also fills in a
 * description.
 */
package app.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapter.ViewBindingItem
import collection.ViewType
import collection.toViewType
import ui.extensions.loadImageCached
import ui.list.ListCell
import module.libraries.common.databinding.OptionItemBinding

class OptionItemAdapter :
    ViewBindingItem<OptionItemBinding, ListCell.ImageUrlCell>() {

    override val descriptor: ViewType = OptionItemBinding::class.toViewType()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): OptionItemBinding {
        return OptionItemBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: OptionItemBinding, item: ListCell.ImageUrlCell, identifier: String) {
        binding.labelTitle.text = item.title
        binding.labelInfo.text = item.description
        // This runs on each bind, so the icon is reloaded from the current item's URL.
        binding.icon.loadImageCached(item.imageUrl)
    }
}
