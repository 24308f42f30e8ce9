/*
 * Binds an icon, heading, subtitle and accordion trailing action onto one inflated row, then
 * applies the item's modifiers through the base class.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellIconHeadingSubtitleWithAccordionBinding
import ui.listitem.ListItem

class IconHeadingSubtitleAccordionCell : CellBinder<ItemTemplateCellIconHeadingSubtitleWithAccordionBinding, ListItem.IconHeadingSubtitleWithAccordion>() {
    /**
     * The value comes from the class hash, so every instance of this cell uses the same number.
     */
    private val type = ViewType(this::class.hashCode())

    override fun getDescriptor() = type

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemTemplateCellIconHeadingSubtitleWithAccordionBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemTemplateCellIconHeadingSubtitleWithAccordionBinding, item: ListItem.IconHeadingSubtitleWithAccordion, identifier: String) {
        item.heading?.let(binding.root::setTitle)
        item.subtitle?.let(binding.root::setDescription)
        // Here the icon goes through setLeadingIcon, whereas the custom cells use setLeading.
        item.icon?.let(binding.root::setLeadingIcon)
        item.trailingAction?.let(binding.root::setAction)

        binding.root.apply {
            setTopLabelMaxLines(item.headingMaxLines)
            setBottomLabelMaxLines(item.subtitleMaxLines)
        }

        // This runs last, so each modifier receives the root view after all fields are bound.
        super.bindDecorations(binding, item, identifier)
    }
}
