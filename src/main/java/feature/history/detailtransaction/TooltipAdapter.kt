/*
 * A list item binder that inflates a tooltip row, shows the cell's title as its message, and lets
 * the close image hide the arrow and the container.
 */
package feature.history.detailtransaction

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import collection.toViewType
import module.feature.history.databinding.TooltipItemBinding
import ui.adapter.ViewBindingItem
import ui.extensions.hide
import ui.list.ListCell

class TooltipAdapter : ViewBindingItem<TooltipItemBinding, ListCell.DefaultCell>(){
    /**
     * Built once from the binding class and reused by each descriptor read.
     */
    private val binder: ViewType = toViewType(TooltipItemBinding::class)
    override val descriptor: ViewType
        get() = binder

    override fun onBind(
        binding: TooltipItemBinding,
        item: ListCell.DefaultCell,
        identifier: String
    ) {
        with(binding) {
            messageText.text = item.title
            // Closing only hides these views and does not change the item.
            closeImage.setOnClickListener {
                arrowImage.hide()
                containerTooltip.hide()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TooltipItemBinding =
        TooltipItemBinding.inflate(inflater, parent, false)
}
