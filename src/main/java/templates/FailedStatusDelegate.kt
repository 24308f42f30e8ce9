/*
 * Binds a ListState.FailedState to the failed-status list item. The title, description and icon
 * come from the item. The action icon is shown only when the item supplies one, and a tap on it
 * runs the item's callback if one is set.
 */
package templates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.toViewType
import module.template.collection.databinding.ItemTemplateStatusFailedBinding
import ui.adapter.ViewBindingItem
import ui.list.ListState

class FailedStatusDelegate: ViewBindingItem<ItemTemplateStatusFailedBinding, ListState.FailedState>() {

    /**
     * Worked out once per delegate from the binding class and returned by descriptor on each read.
     */
    private val modelClass = toViewType( ItemTemplateStatusFailedBinding::class )

    override val descriptor get() = modelClass

    override fun onBind(
                  binding: ItemTemplateStatusFailedBinding,
                             item: ListState.FailedState,
                       identifier: String
    ) {
        binding.titleItem.setText(item.name)
        binding.descItem.setTextOrHide(item.description)
        binding.iconItem.setImageResource(item.icon)
        binding.actionIcon.setVisibleOrGone(item.actionIcon != null)
        // The listener is set even when the icon is gone; with a null callback a tap does nothing.
        binding.actionIcon.setOnClickListener {
            item.actionCallback?.invoke()
        }
        // Runs only for a non-null actionIcon; otherwise the view keeps its previous image.
        item.actionIcon?.let(binding.actionIcon::setImageResource)
    }

    /**
     * Passing false uses the parent only for layout params, without attaching the view to it.
     */
    override fun createBinding(
                      inflater: LayoutInflater,
                        parent: ViewGroup ) =
        ItemTemplateStatusFailedBinding.inflate(inflater, parent, false )

}
