/*
 * Builds list cells for IconHeadingSubtitleWithToggle items. createBinding inflates the binding.
 * bind fills the root view from the item's optional parts and line limits, and ends by delegating
 * to bindDecorations.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import ui.listitem.ListItem.IconHeadingSubtitleWithToggle
import module.template.collection.databinding.ItemTemplateCellIconHeadingSubtitleWithToggleBinding

/**
 * Cell binder for HeadingSubtitle Cell List Content with Icon leading view and Toggle trailing view.
 */
class IconHeadingSubtitleToggleCell :
    CellBinder<ItemTemplateCellIconHeadingSubtitleWithToggleBinding, IconHeadingSubtitleWithToggle>() {

    /**
     * This value is derived from the class object's hash, so all instances of this binder report
     * one view type.
     */
    override val descriptor = ViewType(IconHeadingSubtitleToggleCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconHeadingSubtitleWithToggleBinding {
        return ItemTemplateCellIconHeadingSubtitleWithToggleBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Bind the item with the cell binding.
     */
    override fun bind(
        binding: ItemTemplateCellIconHeadingSubtitleWithToggleBinding,
        item: IconHeadingSubtitleWithToggle,
        identifier: String
    ) {
        item.heading?.let { binding.root.applyTitleDefaults(it) }

        item.subtitle?.let { binding.root.applyDescriptionDefaults(it) }

        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }

        item.trailingAction?.let { binding.root.applyActionDefaults(it) }

        // Line limits are set unconditionally, even when heading or subtitle is null and their
        // text was not applied.
        binding.root.setTopLabelMaxLines(item.headingMaxLines)
        binding.root.setBottomLabelMaxLines(item.subtitleMaxLines)

        // Decorations are applied only after every content setter has run.
        super.bindDecorations(binding, item, identifier)
    }
}
