/*
 * Shows a ListCell.ImageCell whose picture is a drawable resource. onBind sets the title, the
 * description, the image and the divider visibility, and createBinding inflates the shared image
 * cell layout without attaching it.
 */
package template.cell.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import collection.toViewType
import module.template.collection.databinding.ItemTemplateCellImageBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell

class ImageCellDelegate : ViewBindingItem<ItemTemplateCellImageBinding, ListCell.ImageCell>() {

    /**
     * Computed once; descriptor returns it unchanged.
     */
    private val bindingClass = ItemTemplateCellImageBinding::class.toViewType()

    override val descriptor: ViewType get() = bindingClass

    override fun onBind(binding: ItemTemplateCellImageBinding, item: ListCell.ImageCell, identifier: String) {
        binding.titleItem.setTextOrHide(item.title)
        binding.descItem.setTextOrHide(item.description)
        // item.image is set as a resource, not loaded from a URL.
        binding.imageItem.setImageResource(item.image)
        binding.dividerItem.setVisibleOrGone(item.isDividerVisible)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateCellImageBinding {
        return ItemTemplateCellImageBinding.inflate(inflater, parent, false)
    }
}
