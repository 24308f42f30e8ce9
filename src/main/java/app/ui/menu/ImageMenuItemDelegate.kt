/*
 * Binds an image menu cell to its row. The title and description hide when blank, the image is set
 * from a local resource id, and the divider shows or hides by the cell's flag.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import module.template.collection.databinding.ItemTemplateMenuImageBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

/**
 * Provides a menu item with image
 */
class ImageMenuItemDelegate : ViewBindingItem<ItemTemplateMenuImageBinding, SelectionItem2<ListCell.ImageCell>>() {

    /**
     * Every instance shares one view type, taken from this class's hash code.
     */
    override val descriptor: ViewType = ViewType(ImageMenuItemDelegate::class.hashCode())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateMenuImageBinding {
        // The parent supplies layout params, and false leaves attaching the row to the list
        // itself.
        return ItemTemplateMenuImageBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTemplateMenuImageBinding, item: SelectionItem2<ListCell.ImageCell>, identifier: String) {
        binding.bindImage(item)
    }

    /**
     * Binds a menu item with image
     */
    private fun ItemTemplateMenuImageBinding.bindImage(item: SelectionItem2<ListCell.ImageCell>) {
        this.titleItem.setTextOrHide(item.cell.title)
        this.descItem.setTextOrHide(item.cell.description)

        this.imageItem.setImageResource(item.cell.image)

        this.dividerItemList.setVisibleOrGone(item.cell.isDividerVisible)
    }
}
