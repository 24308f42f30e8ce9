/*
 * Maps an IconTitleDescriptionWithAccordion item onto its cell layout. createBinding inflates it.
 * bind writes the title, description, icon and trailing action to the root view, then the label
 * line limits, then the shared decorations.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import ui.listitem.ListItem.IconTitleDescriptionWithAccordion
import module.template.collection.databinding.ItemTemplateCellIconTitleDescriptionWithAccordionBinding

/**
 * Cell binder for Title Description List Cell Content with Icon leading view and Accordion trailing view.
 */
class IconTitleDescriptionAccordionCell :
    CellBinder<ItemTemplateCellIconTitleDescriptionWithAccordionBinding, IconTitleDescriptionWithAccordion>() {

    /**
     * There is one view-type key per binder class, computed from the KClass hash.
     */
    override val descriptor = ViewType(IconTitleDescriptionAccordionCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconTitleDescriptionWithAccordionBinding {
        return ItemTemplateCellIconTitleDescriptionWithAccordionBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Bind the item with the cell binding.
     */
    override fun bind(
        binding: ItemTemplateCellIconTitleDescriptionWithAccordionBinding,
        item: IconTitleDescriptionWithAccordion,
        identifier: String
    ) {
        // Each ?.let skips its setter on null, which leaves the matching part of the root view as
        // it was.
        item.title?.let { binding.root.applyTitleDefaults(it) }

        item.description?.let { binding.root.applyDescriptionDefaults(it) }

        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }

        item.trailingAction?.let { binding.root.applyActionDefaults(it) }

        // The title maps to the top label and the description to the bottom label.
        binding.root.setTopLabelMaxLines(item.titleMaxLines)
        binding.root.setBottomLabelMaxLines(item.descriptionMaxLines)

        super.bindDecorations(binding, item, identifier)
    }
}
