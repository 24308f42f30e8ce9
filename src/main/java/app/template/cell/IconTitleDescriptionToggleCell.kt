/*
 * Fills a toggle row that has an icon, a title and a description. The non-null item fields go to
 * the root view, both label line limits follow, and the shared decoration step runs at the end.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellIconTitleDescriptionWithToggleBinding
import ui.listitem.ListItem

class IconTitleDescriptionToggleCell : CellBinder<ItemTemplateCellIconTitleDescriptionWithToggleBinding, ListItem.IconTitleDescriptionWithToggle>() {

    override val descriptor: ViewType = ViewType(IconTitleDescriptionToggleCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconTitleDescriptionWithToggleBinding {
        // Inflated without attaching, so the parent's layout params apply and the list adds the
        // view later.
        return ItemTemplateCellIconTitleDescriptionWithToggleBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTemplateCellIconTitleDescriptionWithToggleBinding, item: ListItem.IconTitleDescriptionWithToggle, identifier: String) {
        // Null fields are skipped rather than cleared, which leaves a reused view showing whatever
        // an earlier bind set there.
        item.title?.let { binding.root.applyTitleDefaults(it) }
        item.description?.let { binding.root.applyDescriptionDefaults(it) }
        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }
        item.trailingAction?.let { binding.root.applyActionDefaults(it) }
        binding.root.setTopLabelMaxLines(item.titleMaxLines)
        binding.root.setBottomLabelMaxLines(item.descriptionMaxLines)
        super.bindDecorations(binding, item, identifier)
    }
}
