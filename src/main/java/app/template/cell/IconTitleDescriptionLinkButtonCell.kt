/*
 * Binds IconTitleDescriptionWithLinkButton items into their inflated layout. createBinding creates
 * the view binding. bind writes each non-null field to the root view in a fixed order, then both
 * label line limits, then calls bindDecorations from CellBinder.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import ui.listitem.ListItem.IconTitleDescriptionWithLinkButton
import module.template.collection.databinding.ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding

/**
 * Cell binder for Title Description List Cell Content with Icon leading view and Link Button trailing view.
 */
class IconTitleDescriptionLinkButtonCell :
    CellBinder<ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding, IconTitleDescriptionWithLinkButton>() {

    /**
     * The view-type key comes from this class's hash, so all instances share it.
     */
    override val descriptor = ViewType(IconTitleDescriptionLinkButtonCell::class.hashCode())

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding {
        return ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Bind the item with the cell binding.
     */
    override fun bind(
        binding: ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding,
        item: IconTitleDescriptionWithLinkButton,
        identifier: String
    ) {
        // A null title, description, icon or trailing action skips its setter without clearing
        // that part of the view.
        item.title?.let { binding.root.applyTitleDefaults(it) }

        item.description?.let { binding.root.applyDescriptionDefaults(it) }

        item.icon?.let { binding.root.applyLeadingIconDefaults(it) }

        item.trailingAction?.let { binding.root.applyActionDefaults(it) }

        binding.root.setTopLabelMaxLines(item.titleMaxLines)
        binding.root.setBottomLabelMaxLines(item.descriptionMaxLines)

        // This call runs after the content and line limits, as the last step of bind.
        super.bindDecorations(binding, item, identifier)
    }
}
