/*
 * Binds an icon-heading-subtitle row whose trailing slot is a link button. The row's own setters
 * receive each field, and the base class then runs the parent bind and each modifier.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding
import ui.listitem.ListItem

class IconHeadingSubtitleLinkButtonCell : CellBinder<ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding, ListItem.IconHeadingSubtitleWithLinkButton>() {
    /**
     * There is one shared descriptor number per class, taken from the class hash code.
     */
    private val type = ViewType(this::class.hashCode())

    override fun getDescriptor() = type

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding, item: ListItem.IconHeadingSubtitleWithLinkButton, identifier: String) {
        item.heading?.let(binding.root::setTitle)
        item.subtitle?.let(binding.root::setDescription)
        item.icon?.let(binding.root::setLeadingIcon)
        item.trailingAction?.let(binding.root::setAction)

        binding.root.apply {
            setTopLabelMaxLines(item.headingMaxLines)
            setBottomLabelMaxLines(item.subtitleMaxLines)
        }

        // Decoration comes after the field setters, so the modifiers act on the fully bound root
        // view.
        super.bindDecorations(binding, item, identifier)
    }
}
