/*
 * Binds a RowItem.DividerRow to the ViewTemplateSeparatorFullBinding layout, using a view type
 * derived from that binding class. onBind runs the base binding first and then sets the root's
 * visibility from item.isVisible.
 */
package keypair.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import collection.toViewType
import module.features.keypair.databinding.ViewTemplateSeparatorFullBinding
import ui.adapter.ViewBindingItem

internal class FullSeparatorRenderer : ViewBindingItem<ViewTemplateSeparatorFullBinding, RowItem.DividerRow>() {

    override val descriptor: ViewType = toViewType(ViewTemplateSeparatorFullBinding::class)

    override fun onBind(
        binding: ViewTemplateSeparatorFullBinding,
        item: RowItem.DividerRow,
        identifier: String
    ) = super.onBind(binding, item, identifier).also {
        binding.root.setVisibleOrGone(item.isVisible)
    }

    /**
     * attachToParent is false, leaving the caller to add the view to its parent.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateSeparatorFullBinding =
        ViewTemplateSeparatorFullBinding.inflate(inflater, parent, false)
}
