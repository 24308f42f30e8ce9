/*
 * Renders IconTitleDescriptionWithChevron items as list cells. createBinding inflates the cell
 * layout. bind applies the item's present parts to the root view, caps the label line counts and
 * hands over to the base class for decorations.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import ui.listitem.ListItem.IconTitleDescriptionWithChevron
import module.template.collection.databinding.ItemTemplateCellIconTitleDescriptionWithChevronBinding

/**
 * Cell binder for Title Description List Cell Content with Icon leading view and Chevron trailing view.
 */
class IconTitleDescriptionChevronCell :
    CellBinder<ItemTemplateCellIconTitleDescriptionWithChevronBinding, IconTitleDescriptionWithChevron>() {

    override val descriptor = ViewType(IconTitleDescriptionChevronCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconTitleDescriptionWithChevronBinding {
        // Passing false keeps the inflated view detached, and parent only provides layout
        // parameters.
        return ItemTemplateCellIconTitleDescriptionWithChevronBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Bind the item with the cell binding.
     */
    override fun bind(
        binding: ItemTemplateCellIconTitleDescriptionWithChevronBinding,
        item: IconTitleDescriptionWithChevron,
        identifier: String
    ) {
        item.title?.let { binding.root.applyTitleDefaults(it) }

        // A null description makes no call here, so the bottom label's text is left as it was.
        item.description?.let { binding.root.applyDescriptionDefaults(it) }

        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }

        item.trailingAction?.let { binding.root.applyActionDefaults(it) }

        binding.root.setTopLabelMaxLines(item.titleMaxLines)
        // These limits are set whether or not the description was applied.
        binding.root.setBottomLabelMaxLines(item.descriptionMaxLines)

        super.bindDecorations(binding, item, identifier)
    }
}
