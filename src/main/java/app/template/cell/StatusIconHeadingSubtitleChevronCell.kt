/*
 * Binds a status row made of an icon, a heading, a subtitle and a chevron. The heading and
 * subtitle go through the same title and description defaults that other cells use, the status is
 * set from its flag and text, the line limits follow, and the shared decoration step runs last.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding
import ui.listitem.ListItem

class StatusIconHeadingSubtitleChevronCell : CellBinder<ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding, ListItem.StatusIconHeadingSubtitleWithChevron>() {

    override val descriptor: ViewType = ViewType(StatusIconHeadingSubtitleChevronCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding {
        return ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding,
        item: ListItem.StatusIconHeadingSubtitleWithChevron,
        identifier: String
    ) {
        // The heading fills the title slot and the subtitle fills the description slot, so the top
        // and bottom line limits below apply to them.
        item.heading?.let { binding.root.applyTitleDefaults(it) }
        item.subtitle?.let { binding.root.applyDescriptionDefaults(it) }
        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }
        item.trailingAction?.let { binding.root.applyActionDefaults(it) }
        // Unlike the optional fields above, the status is pushed on every bind, so a reused row
        // always shows this item's status.
        binding.root.setStatus(item.statusEnabled, item.statusText)
        binding.root.setTopLabelMaxLines(item.headingMaxLines)
        binding.root.setBottomLabelMaxLines(item.subtitleMaxLines)
        super.bindDecorations(binding, item, identifier)
    }
}
