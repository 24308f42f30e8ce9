/*
 * Renders an IconHeadingSubtitleWithSingleSelection item as a list cell. createBinding inflates
 * the layout. bind copies the item's heading, subtitle, icon and trailing action onto the root
 * view, and the CellBinder base then adds shared decorations.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import ui.listitem.ListItem.IconHeadingSubtitleWithSingleSelection
import module.template.collection.databinding.ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding

/**
 * Cell binder for HeadingSubtitle Cell List Content with Icon leading view and Single Selection trailing view.
 */
class IconHeadingSubtitleSingleSelectionCell :
    CellBinder<ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding, IconHeadingSubtitleWithSingleSelection>() {

    /**
     * The view-type key is the hash of this binder class, so every instance of it reports the same
     * key.
     */
    override val descriptor = ViewType(IconHeadingSubtitleSingleSelectionCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding {
        // With false, parent only supplies layout parameters, and attaching the view is left to
        // the caller.
        return ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Bind the item with the cell binding.
     */
    override fun bind(
        binding: ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding,
        item: IconHeadingSubtitleWithSingleSelection,
        identifier: String
    ) {
        // A null field makes no call, so that part of the root view keeps whatever state it
        // already holds.
        item.heading?.let { binding.root.applyTitleDefaults(it) }

        item.subtitle?.let { binding.root.applyDescriptionDefaults(it) }

        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }

        item.trailingAction?.let { binding.root.applyActionDefaults(it) }

        binding.root.setTopLabelMaxLines(item.headingMaxLines)
        binding.root.setBottomLabelMaxLines(item.subtitleMaxLines)

        super.bindDecorations(binding, item, identifier)
    }
}
