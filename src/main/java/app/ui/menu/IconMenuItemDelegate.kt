/*
 * Binds an icon menu cell to its row. The title and description hide when blank, the icon is set
 * from a resource id with an optional tint, and the divider follows the cell's flag.
 */
package app.ui.menu

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import module.template.collection.databinding.ItemTemplateMenuIconBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

/**
 * Provides a menu item with icon
 */
class IconMenuItemDelegate : ViewBindingItem<ItemTemplateMenuIconBinding, SelectionItem2<ListCell.IconCell>>() {

    /**
     * Every instance of this delegate shares one view type, taken from the class's hash code.
     */
    override val descriptor: ViewType = ViewType(IconMenuItemDelegate::class.hashCode())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateMenuIconBinding {
        return ItemTemplateMenuIconBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTemplateMenuIconBinding, item: SelectionItem2<ListCell.IconCell>, identifier: String) {
        binding.bindIcon(item)
    }

    /**
     * Binds a menu item with icon
     */
    private fun ItemTemplateMenuIconBinding.bindIcon(item: SelectionItem2<ListCell.IconCell>) {
        this.titleItem.setTextOrHide(item.cell.title)
        this.descItem.setTextOrHide(item.cell.description)

        this.iconItem.also {
            // guard against nulls
            it.imageTintList = item.cell.iconTint?.let { tint -> ColorStateList.valueOf(tint) }
            it.setImageResource(item.cell.icon)
        }

        this.dividerItemList.setVisibleOrGone(item.cell.isDividerVisible)
    }
}
