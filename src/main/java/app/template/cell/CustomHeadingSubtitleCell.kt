/*
 * Binds a custom heading-and-subtitle item onto the root view of its inflated layout. It copies
 * each field that is present, then sets the line limits, then runs the shared decoration step from
 * the base class.
 */
package app.template.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import module.template.collection.databinding.ItemTemplateCellCustomHeadingSubtitleBinding
import ui.listitem.ListItem

class CustomHeadingSubtitleCell : CellBinder<ItemTemplateCellCustomHeadingSubtitleBinding, ListItem.CustomHeadingSubtitle>() {
    /**
     * Every instance of this class builds its descriptor from the same number, because the hash
     * comes from the class object rather than the instance.
     */
    private val type = ViewType(this::class.hashCode())

    override fun getDescriptor() = type

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemTemplateCellCustomHeadingSubtitleBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemTemplateCellCustomHeadingSubtitleBinding, item: ListItem.CustomHeadingSubtitle, identifier: String) {
        // A null field skips its setter, so the view keeps whatever it already showed for that
        // slot.
        item.leading?.let(binding.root::setLeading)
        item.heading?.let(binding.root::setTitle)
        item.subtitle?.let(binding.root::setDescription)
        item.trailing?.let(binding.root::setTrailing)

        binding.root.apply {
            setTopLabelMaxLines(item.headingMaxLines)
            setBottomLabelMaxLines(item.subtitleMaxLines)
        }

        super.bindDecorations(binding, item, identifier)
    }
}
