/*
 * Binds IconHeadingSubtitleWithValueIconChevron items to their inflated layout. createBinding
 * produces the view binding. bind pushes each present field into the root view and sets how many
 * lines the top and bottom labels may use. It then runs the base decoration pass.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import ui.listitem.ListItem.IconHeadingSubtitleWithValueIconChevron
import module.template.collection.databinding.ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding

/**
 * Cell binder for HeadingSubtitle Cell List Content with Icon leading view and Value Icon Chevron trailing view.
 */
class IconHeadingSubtitleValueIconChevronCell :
    CellBinder<ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding, IconHeadingSubtitleWithValueIconChevron>() {

    override val descriptor = ViewType(IconHeadingSubtitleValueIconChevronCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding {
        // Because attachToParent is false, the view gets the parent's layout params but is not
        // added to it here.
        return ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Bind the item with the cell binding.
     */
    override fun bind(
        binding: ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding,
        item: IconHeadingSubtitleWithValueIconChevron,
        identifier: String
    ) {
        item.heading?.let { binding.root.applyTitleDefaults(it) }

        item.subtitle?.let { binding.root.applyDescriptionDefaults(it) }

        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }

        item.trailingAction?.let { binding.root.applyActionDefaults(it) }

        binding.root.setTopLabelMaxLines(item.headingMaxLines)
        binding.root.setBottomLabelMaxLines(item.subtitleMaxLines)

        // Decorations run last, after all content setters and line limits have touched the root
        // view.
        super.bindDecorations(binding, item, identifier)
    }
}
