/*
 * Renders the same info box as the plain info-box renderer and adds a tappable description action
 * built from the item's description and action.
 */
package app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import app.forms2.FormField
import collection.ViewType
import module.feature.dynamicform.databinding.ViewInfoBoxBinding
import ui.adapter.ViewBindingItem

class InfoBoxWithActionRenderer : ViewBindingItem<ViewInfoBoxBinding, FormField.ComputedActionField>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInfoBoxBinding {
        return ViewInfoBoxBinding.inflate(inflater, parent, false)
    }

    /**
     * Every instance shares one view type, taken from this class's hash code.
     */
    override val descriptor = ViewType(InfoBoxWithActionRenderer::class.hashCode())

    override fun bindItem(binding: ViewInfoBoxBinding, item: FormField.ComputedActionField, identifier: String) = with(binding.infoBox) {
        // With an empty key no title is set on the view.
        val info = item.key.takeIf { it.isNotEmpty() }
        info?.let { setTitleInfo(it) }
        setDescInfo(item.name)
        setDescriptionMaxLines(item.length)
        setDescriptionAction(item.description, item.action)
    }
}
