/*
 * Shared base for view-binding list cells: leaves the inherited click binding empty and adds a
 * decoration step that subclasses call after binding.
 */
package app.template.cell

import androidx.viewbinding.ViewBinding
import ui.adapter.ViewBindingItem
import ui.listitem.ListItem

abstract class CellBinder<Binding : ViewBinding, Model : ListItem> : ViewBindingItem<Binding, Model>() {

    override fun bindClickListener(binding: Binding, item: Model, identifier: String) {
    }

    /**
     * Apply modifiers to the cell
     */
    fun bindDecorations(binding: Binding, item: Model, identifier: String) {
        // This is the parent class's onBind, not a subclass override, so calling it from a
        // subclass's onBind does not recurse.
        super.onBind(binding, item, identifier)

        item.modifiers.forEach { modifier ->
            modifier.onClick(binding.root)
        }
    }
}
