/*
 * Shows a row whose key text and chevron follow the row's checked state, and flips that state on
 * each item click. The state is stored on the item itself, so bind and onItemClick both redraw
 * from item.isChecked through updateExpandState.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import app.resources2.DrawableResources
import app.ui.ext.setVisible
import module.features.keypair.databinding.ViewTemplateExpandActionBinding

class ExpandActionDelegate : FormTemplate<ViewTemplateExpandActionBinding, RowItem.ToggleRow>() {

    /**
     * This value is fixed at true, so isClickable always returns true.
     */
    private val expanded: Boolean = true

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateExpandActionBinding {
        return ViewTemplateExpandActionBinding.inflate(inflater, parent, false)
    }

    override fun isClickable(): Boolean
        = expanded

    override fun bind(binding: ViewTemplateExpandActionBinding, item: RowItem.ToggleRow, identifier: String) {
        super.bind(binding, item, identifier)
        updateExpandState(binding, item)

        binding.action.setVisible()
    }

    /**
     * A checked row shows its subtitle with an up chevron; an unchecked row shows its title with a
     * down chevron.
     */
    private fun updateExpandState(binding: ViewTemplateExpandActionBinding, item: RowItem.ToggleRow) {
        binding.action.setImageResource(
            if (item.isChecked) DrawableResources.ic_mini_tint_chevron_up else DrawableResources.ic_mini_tint_chevron_down
        )
        binding.key.text = if (item.isChecked) item.subtitle else item.title
    }

    /**
     * Toggles the state before redrawing so the views match it. For example, false becomes true
     * and the key text switches from title to subtitle. The base handler runs last.
     */
    override fun onItemClick(binding: ViewTemplateExpandActionBinding, item: RowItem.ToggleRow) {
        item.isChecked = !item.isChecked
        updateExpandState(binding, item)
        super.onItemClick(binding, item)
    }

    override fun bindViews() {
        with(binding) {
            setFormKey(key)
        }
    }

}
