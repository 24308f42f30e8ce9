/*
 * Binds a selectable row with a title, description, check control and icon from an IconCell;
 * onBind hands the work to a private binding extension that fills each view in turn.
 */
package app.template.radio

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import collection.toViewType
import app.ui.bind.setTextOrHide
import module.template.collection.databinding.ItemTemplateRadioIconBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

class RadioIconDelegate : ViewBindingItem<ItemTemplateRadioIconBinding, SelectionItem2<ListCell.IconCell>>() {

    override val descriptor = ItemTemplateRadioIconBinding::class.toViewType()

    override fun onBind(binding: ItemTemplateRadioIconBinding, item: SelectionItem2<ListCell.IconCell>, identifier: String) {
        binding.bindItem(item, identifier)
    }

    private fun ItemTemplateRadioIconBinding.bindItem(item: SelectionItem2<ListCell.IconCell>, identifier: String) {
        titleItem.setTextOrHide(item.cell.title)
        descItem.setTextOrHide(item.cell.description)
        checkItem.apply {
            isChecked = item.isSelected
            // Only taps on the check control, not on the whole row, forward the identifier and
            // item to notifyItemEvent.
            setOnClickListener { notifyItemEvent(identifier, item) }
        }
        iconItem.apply {
            // The tint is applied only when iconTint is non-null; otherwise the view's existing
            // tint list stays as it is.
            item.cell.iconTint?.let { imageTintList = ColorStateList.valueOf(it) }
            setImageResource(item.cell.icon)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemTemplateRadioIconBinding.inflate(inflater, parent, false)
}
