/*
 * Shows a ListCell.ImageUrlCell using the same image cell layout as ImageCellDelegate, but the
 * picture comes from a URL. On each bind it sets the texts and divider and calls loadImage from
 * ImageProvider with the URL and the placeholder. The loader is a GlideImageLoader held by the
 * delegate.
 */
package template.cell.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.GlideImageLoader
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import imaging.ImageProvider
import module.template.collection.databinding.ItemTemplateCellImageBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell

class ImageLoadingCellDelegate : ViewBindingItem<ItemTemplateCellImageBinding, ListCell.ImageUrlCell>(),
    ImageProvider {

    /**
     * Taken from this class's hash, not from the binding class. It therefore differs from
     * ImageCellDelegate's descriptor even though both inflate ItemTemplateCellImageBinding.
     */
    override val descriptor: ViewType = ViewType(ImageLoadingCellDelegate::class.hashCode())

    override fun onBind(
        binding: ItemTemplateCellImageBinding,
        item: ListCell.ImageUrlCell,
        identifier: String
    ) {
        binding.titleItem.setTextOrHide(item.title)
        binding.descItem.setTextOrHide(item.description)
        // Called on every bind, so a reused view is pointed at the current item's URL, with its
        // placeholder passed along.
        loadImage(binding.imageItem, item.imageUrl, item.placeholder)
        binding.dividerItem.setVisibleOrGone(item.isDividerVisible)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellImageBinding {
        return ItemTemplateCellImageBinding.inflate(inflater, parent, false)
    }


    /**
     * Overrides ImageProvider's imageLoader and is created once with the delegate.
     */
    override val imageLoader: GlideImageLoader = GlideImageLoader()

}
