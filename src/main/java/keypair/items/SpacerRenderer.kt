/*
 * Binds a RowItem.Spacer to a view whose height comes from item.size, then sets the root's
 * visibility from item.isVisible after the base bind.
 */
package keypair.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import collection.toViewType
import module.features.keypair.databinding.ViewTemplateKeypairSpacerBinding
import ui.adapter.ViewBindingItem

internal class SpacerRenderer : ViewBindingItem<ViewTemplateKeypairSpacerBinding, RowItem.Spacer>() {

    override val descriptor: ViewType = toViewType(ViewTemplateKeypairSpacerBinding::class)

    override fun onBind(binding: ViewTemplateKeypairSpacerBinding, item: RowItem.Spacer, identifier: String) =
        super.onBind(binding, item, identifier).also {
            // item.size becomes the raw layout height in pixels, so 24 gives 24 px.
            binding.spacer.layoutParams.height = item.size
            // Reassigning layoutParams makes the view request a new layout, which changing the
            // height alone would not.
            binding.spacer.layoutParams = binding.spacer.layoutParams

            binding.root.setVisibleOrGone(item.isVisible)
        }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateKeypairSpacerBinding =
        ViewTemplateKeypairSpacerBinding.inflate(inflater, parent, false)
}
