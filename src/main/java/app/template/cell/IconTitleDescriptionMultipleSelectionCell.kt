/*
 * Binds a list item that has an icon, a title, a description and a multiple-selection control to
 * its inflated layout. Each optional field reaches the root view only when it is present, both
 * label line limits are applied on every bind, and the shared decoration step runs last.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding
import ui.listitem.ListItem

class IconTitleDescriptionMultipleSelectionCell : CellBinder<ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding, ListItem.IconTitleDescriptionWithMultipleSelection>() {

    override val descriptor: ViewType = ViewType(IconTitleDescriptionMultipleSelectionCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding {
        // With false, the parent only supplies layout params and the list attaches the view
        // itself.
        return ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding,
        item: ListItem.IconTitleDescriptionWithMultipleSelection,
        identifier: String
    ) {
        // A null field is skipped, so that part of a reused view stays as the last bind left it.
        item.title?.let { binding.root.applyTitleDefaults(it) }
        item.description?.let { binding.root.applyDescriptionDefaults(it) }
        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }
        item.trailingAction?.let { binding.root.applyActionDefaults(it) }
        binding.root.setTopLabelMaxLines(item.titleMaxLines)
        binding.root.setBottomLabelMaxLines(item.descriptionMaxLines)
        super.bindDecorations(binding, item, identifier)
    }
}
