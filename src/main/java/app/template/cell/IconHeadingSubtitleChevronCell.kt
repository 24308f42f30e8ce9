/*
 * Binds an icon, heading and subtitle row with a chevron trailing action. It sets both label line
 * limits and then runs the shared decoration step.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellIconHeadingSubtitleWithChevronBinding
import ui.listitem.ListItem

class IconHeadingSubtitleChevronCell : CellBinder<ItemTemplateCellIconHeadingSubtitleWithChevronBinding, ListItem.IconHeadingSubtitleWithChevron>() {
    private val type = ViewType(this::class.hashCode())

    override fun getDescriptor() = type

    /**
     * The false flag means inflate returns the view without adding it to the parent.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemTemplateCellIconHeadingSubtitleWithChevronBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemTemplateCellIconHeadingSubtitleWithChevronBinding, item: ListItem.IconHeadingSubtitleWithChevron, identifier: String) {
        item.heading?.let(binding.root::setTitle)
        item.subtitle?.let(binding.root::setDescription)
        item.icon?.let(binding.root::setLeadingIcon)
        // The trailing action reaches the view through setAction, the same setter the other icon
        // cells use.
        item.trailingAction?.let(binding.root::setAction)

        // The max-lines values are applied whether or not the labels were set.
        binding.root.apply {
            setTopLabelMaxLines(item.headingMaxLines)
            setBottomLabelMaxLines(item.subtitleMaxLines)
        }

        super.bindDecorations(binding, item, identifier)
    }
}
