/*
 * Fills a custom title-and-description layout from its list item. The optional leading, title,
 * description and trailing values go to the root view, the line limits follow, and the base
 * decoration step runs last.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellCustomTitleDescriptionBinding
import ui.listitem.ListItem

class CustomTitleDescriptionCell : CellBinder<ItemTemplateCellCustomTitleDescriptionBinding, ListItem.CustomTitleDescription>() {
    private val type = ViewType(this::class.hashCode())

    override fun getDescriptor() = type

    /**
     * Passing false leaves attaching the view to the caller; the parent only supplies layout
     * parameters.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemTemplateCellCustomTitleDescriptionBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemTemplateCellCustomTitleDescriptionBinding, item: ListItem.CustomTitleDescription, identifier: String) {
        item.leading?.let(binding.root::setLeading)
        item.title?.let(binding.root::setTitle)
        item.description?.let(binding.root::setDescription)
        item.trailing?.let(binding.root::setTrailing)

        binding.root.apply {
            // The line limits are set on every bind, even when the text fields are null.
            setTopLabelMaxLines(item.titleMaxLines)
            setBottomLabelMaxLines(item.descriptionMaxLines)
        }

        super.bindDecorations(binding, item, identifier)
    }
}
