/*
 * Draws a DeliveryItem.Spacer row, a blank space whose height comes from the item.
 */
package template.info.items

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import delivery.model2.DeliveryItem
import module.template.info.databinding.ViewTemplateInfoItemSpaceBinding

class TemplateInfoSpaceDelegate :
    TemplateInfoItemDelegate<ViewTemplateInfoItemSpaceBinding, DeliveryItem.Spacer>() {

    private val viewType = ViewType(TemplateInfoSpaceDelegate::class.hashCode())

    override val descriptor: ViewType
        get() = viewType

    override fun onBind(
        binding: ViewTemplateInfoItemSpaceBinding,
        item: DeliveryItem.Spacer,
        identifier: String
    ) {
        super.onBind(binding, item, identifier)
        val layoutParams = binding.space.layoutParams
        // The size is applied directly as pixels: size 24 makes the space 24 px tall.
        layoutParams.height = item.size
        // The params are assigned back so the new height triggers a layout pass.
        binding.space.layoutParams = layoutParams
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateInfoItemSpaceBinding {
        return ViewTemplateInfoItemSpaceBinding.inflate(inflater, parent, false)
    }
}
