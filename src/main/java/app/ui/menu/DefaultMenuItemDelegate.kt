/*
 * Binds a default menu cell's title, description and divider to an inflated row, and reports taps
 * on the row as item events for the matching SelectionItem2.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import module.template.collection.databinding.ItemTemplateMenuDefaultBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell
import ui.list.SelectionItem2

/**
 * Default delegate responsible of [SelectionItem2] with [ListCell.DefaultCell]
 */
class DefaultMenuItemDelegate : ViewBindingItem<ItemTemplateMenuDefaultBinding, SelectionItem2<ListCell.DefaultCell>>() {

    /**
     * Taken from the class's hash code, so every instance of this delegate reports the same view
     * type.
     */
    override val descriptor: ViewType = ViewType(DefaultMenuItemDelegate::class.hashCode())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateMenuDefaultBinding {
        return ItemTemplateMenuDefaultBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTemplateMenuDefaultBinding, item: SelectionItem2<ListCell.DefaultCell>, identifier: String) {
        binding.titleItem.setTextOrHide(item.cell.title)
        binding.descItem.setTextOrHide(item.cell.description)
        binding.dividerItem.setVisibleOrGone(item.cell.isDividerVisible)

        // Set again on each bind so that a recycled row reports the item and identifier it now
        // shows.
        binding.root.setOnClickListener {
            // fires selection of current menu item
            this.notifyItemEvent(identifier, item)
        }
    }
}
