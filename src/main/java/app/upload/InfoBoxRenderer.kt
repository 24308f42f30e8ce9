/*
 * Renders a read-only info box from a computed field, with an optional title, a description and a
 * cap on the description's line count.
 */
package app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import app.forms2.FormField
import collection.ViewType
import module.feature.dynamicform.databinding.ViewInfoBoxBinding
import ui.adapter.ViewBindingItem

class InfoBoxRenderer : ViewBindingItem<ViewInfoBoxBinding, FormField.ComputedField>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInfoBoxBinding {
        return ViewInfoBoxBinding.inflate(inflater, parent, false)
    }

    /**
     * The view type comes from the class's hash code, so every instance of this renderer reports
     * the same type.
     */
    override val descriptor = ViewType(InfoBoxRenderer::class.hashCode())

    override fun bindItem(binding: ViewInfoBoxBinding, item: FormField.ComputedField, identifier: String) = with(binding.infoBox) {
        // An empty key skips setTitleInfo, leaving the title as the view already has it.
        val info = item.key.takeIf { it.isNotEmpty() }
        info?.let { setTitleInfo(it) }
        setDescInfo(item.name)
        setDescriptionMaxLines(item.length)
    }
}
