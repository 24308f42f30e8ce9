/*
 * Binds a setting menu cell to its row, marks an error state with a critical icon after the
 * description, and reports taps on the row as item events.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import app.ui.res.DrawableIds
import collection.ViewType
import module.template.collection.databinding.ItemTemplateMenuSettingBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

/**
 * Provides a setting menu item
 */
class SettingMenuItemDelegate : ViewBindingItem<ItemTemplateMenuSettingBinding, SelectionItem2<ListCell.SettingCell>>() {

    override val descriptor: ViewType = ViewType(SettingMenuItemDelegate::class.hashCode())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateMenuSettingBinding {
        return ItemTemplateMenuSettingBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTemplateMenuSettingBinding, item: SelectionItem2<ListCell.SettingCell>, identifier: String) {
        // Zero means no drawable, so a cell without an error clears any icon a recycled row may
        // still show.
        val errorCmpDrawable = if (item.cell.isError) DrawableIds.ic_mini_nontint_critical else 0

        binding.titleItem.setTextOrHide(item.cell.title)
        binding.descItem.also {
            it.setTextOrHide(item.cell.description)
            // Relative positions put the icon at the end of the text: on the right in
            // left-to-right layouts and on the left in right-to-left ones.
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, errorCmpDrawable, 0)
        }
        binding.dividerItemList.setVisibleOrGone(item.cell.isDividerVisible)

        binding.root.setOnClickListener {
            notifyItemEvent(identifier, item)
        }
    }
}
