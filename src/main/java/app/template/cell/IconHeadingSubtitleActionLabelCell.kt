/*
 * Fills an icon-heading-subtitle row whose trailing slot holds an action label. It then hands off
 * to the base class for the parent bind and the modifier pass.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding
import ui.listitem.ListItem

class IconHeadingSubtitleActionLabelCell : CellBinder<ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding, ListItem.IconHeadingSubtitleWithActionLabel>() {
    /**
     * The hash is taken from the class, not the instance, so it stays the same across instances of
     * this cell.
     */
    private val type = ViewType(this::class.hashCode())

    override fun getDescriptor() = type

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding, item: ListItem.IconHeadingSubtitleWithActionLabel, identifier: String) {
        // Each setter runs only for a non-null field. A missing heading, subtitle, icon or action
        // leaves the view's current content in place.
        item.heading?.let(binding.root::setTitle)
        item.subtitle?.let(binding.root::setDescription)
        item.icon?.let(binding.root::setLeadingIcon)
        item.trailingAction?.let(binding.root::setAction)

        binding.root.apply {
            setTopLabelMaxLines(item.headingMaxLines)
            setBottomLabelMaxLines(item.subtitleMaxLines)
        }

        super.bindDecorations(binding, item, identifier)
    }

}
