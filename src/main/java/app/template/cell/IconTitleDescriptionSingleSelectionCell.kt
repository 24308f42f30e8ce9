/*
 * Binds a single-selection list item with an icon, a title and a description into its layout.
 * Present fields are copied onto the root view one by one, then the title and description line
 * limits are set, and the shared decoration step comes after all content is in place.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding
import ui.listitem.ListItem

class IconTitleDescriptionSingleSelectionCell : CellBinder<ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding, ListItem.IconTitleDescriptionWithSingleSelection>() {

    /**
     * This is taken from the hash of the class object, so every instance of this cell reports the
     * same view type within one run.
     */
    override val descriptor: ViewType = ViewType(IconTitleDescriptionSingleSelectionCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding {
        return ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding,
        item: ListItem.IconTitleDescriptionWithSingleSelection,
        identifier: String
    ) {
        // Nothing here clears a field that is null, so a recycled row keeps its previous value for
        // that part.
        item.title?.let { binding.root.applyTitleDefaults(it) }
        item.description?.let { binding.root.applyDescriptionDefaults(it) }
        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }
        item.trailingAction?.let { binding.root.applyActionDefaults(it) }
        binding.root.setTopLabelMaxLines(item.titleMaxLines)
        binding.root.setBottomLabelMaxLines(item.descriptionMaxLines)
        super.bindDecorations(binding, item, identifier)
    }
}
