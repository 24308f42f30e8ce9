/*
 * Shows a ListCell.ImageUrlCell as an address row: onBind puts the cell's title in the address
 * label and loads its image URL into the icon through loadImageCached.
 */
package app.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapter.ViewBindingItem
import collection.ViewType
import collection.toViewType
import ui.extensions.loadImageCached
import ui.list.ListCell
import module.libraries.common.databinding.AddressItemBinding

class AddressItemAdapter :
    ViewBindingItem<AddressItemBinding, ListCell.ImageUrlCell>() {

    override val descriptor: ViewType = AddressItemBinding::class.toViewType()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AddressItemBinding {
        // The parent only supplies layout params, and false leaves attaching the row to the list
        // that owns it.
        return AddressItemBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: AddressItemBinding, item: ListCell.ImageUrlCell, identifier: String) {
        binding.addressLabel.text = item.title
        binding.icon.loadImageCached(item.imageUrl)
    }
}
