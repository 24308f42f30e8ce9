/*
 * Fills an IconTitleDescriptionWithActionLabel cell. createBinding inflates the layout without
 * attaching it. bind copies the item's non-null title, description, icon and trailing action onto
 * the root view and applies the title and description line limits. It finishes with the base
 * class's bindDecorations, using the same binding, item and identifier.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import ui.listitem.ListItem.IconTitleDescriptionWithActionLabel
import module.template.collection.databinding.ItemTemplateCellIconTitleDescriptionWithActionLabelBinding

/**
 * Cell binder for Title Description List Cell Content with Icon leading view and Action Label trailing view.
 */
class IconTitleDescriptionActionLabelCell :
    CellBinder<ItemTemplateCellIconTitleDescriptionWithActionLabelBinding, IconTitleDescriptionWithActionLabel>() {

    /**
     * Every instance of this binder yields the same key, taken from the class object's hash.
     */
    override val descriptor = ViewType(IconTitleDescriptionActionLabelCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconTitleDescriptionWithActionLabelBinding {
        return ItemTemplateCellIconTitleDescriptionWithActionLabelBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Bind the item with the cell binding.
     */
    override fun bind(
        binding: ItemTemplateCellIconTitleDescriptionWithActionLabelBinding,
        item: IconTitleDescriptionWithActionLabel,
        identifier: String
    ) {
        item.title?.let { binding.root.applyTitleDefaults(it) }

        item.description?.let { binding.root.applyDescriptionDefaults(it) }

        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }

        // Unlike the line limits below, this step is skipped entirely when trailingAction is null.
        item.trailingAction?.let { binding.root.applyActionDefaults(it) }

        binding.root.setTopLabelMaxLines(item.titleMaxLines)
        binding.root.setBottomLabelMaxLines(item.descriptionMaxLines)

        super.bindDecorations(binding, item, identifier)
    }
}
