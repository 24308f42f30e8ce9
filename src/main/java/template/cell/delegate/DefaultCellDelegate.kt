/*
 * Shows a ListCell.DefaultCell in the default cell layout. createBinding inflates the views, and
 * onBind copies the title, the description and the divider visibility into them on every bind.
 */
package template.cell.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import collection.toViewType
import module.template.collection.databinding.ItemTemplateCellDefaultBinding
import ui.adapter.ViewBindingItem
import ui.list.ListCell

/**
 * Concrete delegate for DefaultCells.
 */
class DefaultCellDelegate : ViewBindingItem<ItemTemplateCellDefaultBinding, ListCell.DefaultCell>() {

    /**
     * Computed once from the binding class; descriptor returns this value each time.
     */
    private val bindingClass = ItemTemplateCellDefaultBinding::class.toViewType()

    override val descriptor: ViewType get() = bindingClass

    override fun onBind(binding: ItemTemplateCellDefaultBinding, item: ListCell.DefaultCell, identifier: String) {
        binding.title.setTextOrHide(item.title)
        binding.description.setTextOrHide(item.description)
        binding.divider.setVisibleOrGone(item.isDividerVisible)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTemplateCellDefaultBinding {
        // Passing false inflates with the parent's layout params but leaves attaching the view to
        // the caller.
        return ItemTemplateCellDefaultBinding.inflate(inflater, parent, false)
    }
}
