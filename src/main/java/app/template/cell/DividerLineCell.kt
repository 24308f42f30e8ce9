/*
 * Binds a divider item: it inflates the divider layout, then on each bind sets the root's start
 * and end margins from the item's indents before the shared decoration step runs.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import module.template.collection.databinding.ItemTemplateCellDividerLineBinding
import collection.ViewType
import ui.listitem.ListItem

class DividerLineCell : CellBinder<ItemTemplateCellDividerLineBinding, ListItem.Divider.Line>() {

    override val descriptor: ViewType = ViewType(DividerLineCell::class.hashCode())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateCellDividerLineBinding {
        return ItemTemplateCellDividerLineBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemTemplateCellDividerLineBinding,
        item: ListItem.Divider.Line,
        identifier: String
    ) {
        // Assigning the params back makes the view lay out again, and both margins are set on
        // every bind, so a reused view never keeps an earlier row's indents.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            item.startIndent.let { marginStart = it }
            item.endIndent.let { marginEnd = it }
        }

        super.bindDecorations(binding, item, identifier)
    }
}
