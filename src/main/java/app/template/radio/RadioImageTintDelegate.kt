/*
 * Binds the same image row layout as RadioImageDelegate, but from an ImageUrlCell, so the image
 * comes from a URL with a placeholder through ImageProvider's loadImage instead of from a drawable
 * resource. Taps on the check control go to notifyItemEvent.
 */
package app.template.radio

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import app.ui.bind.setTextOrHide
import imaging.ImageProvider
import app.image.GlideImageLoader
import app.image.ImageLoader
import module.template.collection.databinding.ItemTemplateRadioImageBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

class RadioImageTintDelegate : ViewBindingItem<ItemTemplateRadioImageBinding, SelectionItem2<ListCell.ImageUrlCell>>(), ImageProvider {

    /**
     * Differs from RadioImageDelegate's descriptor even though both inflate
     * ItemTemplateRadioImageBinding.
     */
    override val descriptor = ViewType(RadioImageTintDelegate::class.hashCode())

    /**
     * Created once per delegate instance and shared by every row it binds.
     */
    override val imageLoader: ImageLoader = GlideImageLoader()

    override fun onBind(binding: ItemTemplateRadioImageBinding, item: SelectionItem2<ListCell.ImageUrlCell>, identifier: String) = with(binding) {
        titleItem.setTextOrHide(item.cell.title)
        descItem.setTextOrHide(item.cell.description)
        loadImage(imageItem, item.cell.imageUrl, item.cell.placeholder)
        checkItem.run {
            isChecked = item.isSelected
            setOnClickListener { notifyItemEvent(identifier, item) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemTemplateRadioImageBinding.inflate(inflater, parent, false)
}
