/*
 * Binds a status row made of an icon, a title, a description and a chevron. Present content fields
 * are applied to the root view, then the status flag and text, then both label line limits, and
 * the shared decoration step is always the final call.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding
import ui.listitem.ListItem

class StatusIconTitleDescriptionChevronCell : CellBinder<ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding, ListItem.StatusIconTitleDescriptionWithChevron>() {

    override val descriptor: ViewType = ViewType(StatusIconTitleDescriptionChevronCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding {
        return ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding,
        item: ListItem.StatusIconTitleDescriptionWithChevron,
        identifier: String
    ) {
        // Each nullable field is applied only when it is set and is never cleared, so a reused
        // view keeps an older value wherever this item has none.
        item.title?.let { binding.root.applyTitleDefaults(it) }
        item.description?.let { binding.root.applyDescriptionDefaults(it) }
        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }
        item.trailingAction?.let { binding.root.applyActionDefaults(it) }
        // This runs on every bind whatever the content fields hold, so the status always reflects
        // the current item.
        binding.root.setStatus(item.statusEnabled, item.statusText)
        binding.root.setTopLabelMaxLines(item.titleMaxLines)
        binding.root.setBottomLabelMaxLines(item.descriptionMaxLines)
        super.bindDecorations(binding, item, identifier)
    }
}
