/*
 * Binds a menu cell whose picture comes from a URL and reuses the image row layout. The text
 * fields hide when blank, loadImage from ImageProvider fills the image view using the cell's
 * placeholder, and the divider follows the cell's flag.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import imaging.ImageProvider
import module.template.collection.databinding.ItemTemplateMenuImageBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

/**
 * Provides a menu item with image, which image is loaded from a URL.
 */
class RemoteImageMenuItemDelegate : ViewBindingItem<ItemTemplateMenuImageBinding, SelectionItem2<ListCell.ImageUrlCell>>(), ImageProvider {

    /**
     * Each delegate instance creates its own Glide-backed loader, the one ImageProvider requires
     * it to expose.
     */
    override val imageLoader: ImageLoader = GlideImageLoader()
    override val descriptor: ViewType = ViewType(RemoteImageMenuItemDelegate::class.hashCode())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateMenuImageBinding {
        return ItemTemplateMenuImageBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTemplateMenuImageBinding, item: SelectionItem2<ListCell.ImageUrlCell>, identifier: String) {
        binding.bindImage(item)
    }

    /**
     * Binds a menu item whose image is loaded from a URL
     */
    private fun ItemTemplateMenuImageBinding.bindImage(item: SelectionItem2<ListCell.ImageUrlCell>) {
        this.titleItem.setTextOrHide(item.cell.title)
        this.descItem.setTextOrHide(item.cell.description)

        // Called on every bind, so a recycled row's image view is handed the new URL rather than
        // left with the old request.
        loadImage(this.imageItem, item.cell.imageUrl, placeholder = item.cell.placeholder)

        this.dividerItemList.setVisibleOrGone(item.cell.isDividerVisible)
    }
}
