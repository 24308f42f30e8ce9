/*
 * Shows a ListCell.IconCell with a title, a description, a drawable icon, an optional tint and a
 * divider. onBind passes all view updates to the bindIconContent extension, and createBinding
 * inflates the layout without attaching it.
 */
package template.cell.delegate

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import collection.toViewType
import module.template.collection.databinding.ItemTemplateCellIconBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell

class IconCellDelegate : ViewBindingItem<ItemTemplateCellIconBinding, ListCell.IconCell>() {

    /**
     * Written as an extension on the binding, so the fields are set in one block without repeating
     * binding.
     */
    private fun ItemTemplateCellIconBinding.bindIconContent(item: ListCell.IconCell) {
        title.setTextOrHide(item.title)
        description.setTextOrHide(item.description)
        // The tint is set only when iconTint is present. When it is null, the view's tint list
        // is cleared.
        icon.imageTintList = item.iconTint?.let { tintColor ->
            ColorStateList.valueOf(tintColor.toInt())
        }
        // Runs after the tint is set, and the icon is set on every bind, so a reused view shows
        // the current item's icon.
        icon.setImageResource(item.icon)
        divider.setVisibleOrGone(item.isDividerVisible)
    }

    /**
     * Evaluated once when the delegate is built, from the binding class.
     */
    override val descriptor: ViewType = ItemTemplateCellIconBinding::class.toViewType()

    override fun onBind(binding: ItemTemplateCellIconBinding, item: ListCell.IconCell, identifier: String) {
        binding.bindIconContent(item)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateCellIconBinding {
        return ItemTemplateCellIconBinding.inflate(inflater, parent, false)
    }
}
