/*
 * Shows an app.ui.model.ListItem.ImageUrlItem, not a ListCell, as a titled address row: onBind
 * writes the title and description into tv_title and tv_desc and loads imageUrl into ic_icon.
 */
package app.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapter.ViewBindingItem
import collection.ViewType
import collection.toViewType
import ui.extensions.loadImageCached
import app.ui.model.ListItem
import module.libraries.common.databinding.TitleAddressItemBinding

class TitleAddressItemAdapter :
    ViewBindingItem<TitleAddressItemBinding, ListItem.ImageUrlItem>() {

    override val descriptor: ViewType = TitleAddressItemBinding::class.toViewType()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TitleAddressItemBinding {
        return TitleAddressItemBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: TitleAddressItemBinding, item: ListItem.ImageUrlItem, identifier: String) {
        binding.tv_title.text = item.title
        binding.tv_desc.text = item.description
        // The image goes through the cached loader, the same as in the other rows that have icons.
        binding.ic_icon.loadImageCached(item.imageUrl)
    }
}
