/*
 * Binds a selectable row with a title, description, drawable resource image and check control from
 * an ImageCell, and reports check-control taps through notifyItemEvent.
 */
package app.template.radio

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import app.ui.bind.setTextOrHide
import module.template.collection.databinding.ItemTemplateRadioImageBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

class RadioImageDelegate : ViewBindingItem<ItemTemplateRadioImageBinding, SelectionItem2<ListCell.ImageCell>>() {

    /**
     * Keyed on this delegate's class, not on the binding class that RadioImageTintDelegate also
     * inflates.
     */
    override val descriptor = ViewType(RadioImageDelegate::class.hashCode())

    override fun onBind(binding: ItemTemplateRadioImageBinding, item: SelectionItem2<ListCell.ImageCell>, identifier: String) = with(binding) {
        titleItem.setTextOrHide(item.cell.title)
        descItem.setTextOrHide(item.cell.description)
        imageItem.setImageResource(item.cell.image)
        checkItem.run {
            isChecked = item.isSelected
            setOnClickListener { notifyItemEvent(identifier, item) }
        }
    }

    /**
     * Passing false leaves attaching the view to the caller, while parent still supplies the
     * layout parameters.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemTemplateRadioImageBinding.inflate(inflater, parent, false)
}
