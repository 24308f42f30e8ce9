/*
 * Binds an icon, heading and subtitle row with a multiple-selection trailing action onto its
 * inflated root view. It then applies the line limits and the base class's modifier pass.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding
import ui.listitem.ListItem

class IconHeadingSubtitleMultipleSelectionCell : CellBinder<ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding, ListItem.IconHeadingSubtitleWithMultipleSelection>() {
    /**
     * The descriptor is built from this class's hash, so every instance of this cell passes the
     * same number to ViewType.
     */
    private val type = ViewType(this::class.hashCode())

    override fun getDescriptor() = type

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding, item: ListItem.IconHeadingSubtitleWithMultipleSelection, identifier: String) {
        // A null field skips its setter rather than clearing the view.
        item.heading?.let(binding.root::setTitle)
        item.subtitle?.let(binding.root::setDescription)
        item.icon?.let(binding.root::setLeadingIcon)
        item.trailingAction?.let(binding.root::setAction)

        binding.root.apply {
            setTopLabelMaxLines(item.headingMaxLines)
            setBottomLabelMaxLines(item.subtitleMaxLines)
        }

        // This call is placed last so that the parent bind and the modifiers follow the field
        // setters.
        super.bindDecorations(binding, item, identifier)
    }
}
