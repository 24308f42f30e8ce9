/*
 * Binds a selectable list row from a SelectionItem2 wrapping a DefaultCell, filling a title, a
 * description and a check control, and reports taps on the check control through notifyItemEvent
 * with the row's identifier.
 */
package app.template.radio

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.toViewType
import app.ui.bind.setTextOrHide
import module.template.collection.databinding.ItemTemplateRadioDefaultBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

class RadioDefaultDelegate : ViewBindingItem<ItemTemplateRadioDefaultBinding, SelectionItem2<ListCell.DefaultCell>>() {

    override val descriptor = ItemTemplateRadioDefaultBinding::class.toViewType()

    override fun onBind(binding: ItemTemplateRadioDefaultBinding, item: SelectionItem2<ListCell.DefaultCell>, identifier: String) = with(binding) {
        titleItem.setTextOrHide(item.cell.title)
        descItem.setTextOrHide(item.cell.description)
        checkItem.run {
            isChecked = item.isSelected
            // Set again on every bind, so a reused view reports the item and identifier it
            // currently shows.
            setOnClickListener { notifyItemEvent(identifier, item) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemTemplateRadioDefaultBinding.inflate(inflater, parent, false)
}
