/*
 * Binds a RowItem.ProgressRow to the ViewTemplateSeparatorBinding layout, keyed by a view type
 * derived from the binding class. The root's visibility follows item.isVisible after the base
 * bind.
 */
package keypair.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import collection.toViewType
import module.features.keypair.databinding.ViewTemplateSeparatorBinding
import ui.adapter.ViewBindingItem

internal class SeparatorRenderer :
    ViewBindingItem<ViewTemplateSeparatorBinding, RowItem.ProgressRow>() {

    override val descriptor: ViewType = toViewType(ViewTemplateSeparatorBinding::class)

    /**
     * Returns the base onBind result unchanged; also only adds the visibility step.
     */
    override fun onBind(
        binding: ViewTemplateSeparatorBinding,
        item: RowItem.ProgressRow,
        identifier: String,
    ) = super.onBind(binding, item, identifier).also {
        binding.root.setVisibleOrGone(item.isVisible)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateSeparatorBinding =
        ViewTemplateSeparatorBinding.inflate(inflater, parent, false)
}
