/*
 * Draws a DeliveryItem.Divider row whose start margin is set from the item. This lets dividers be
 * indented by different amounts.
 */
package template.info.items

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import delivery.model2.DeliveryItem
import module.template.info.databinding.ViewTemplateInfoItemDividerBinding

class TemplateInfoDividerDelegate :
    TemplateInfoItemDelegate<ViewTemplateInfoItemDividerBinding, DeliveryItem.Divider>() {

    private val viewType = ViewType(TemplateInfoDividerDelegate::class.hashCode())

    override val descriptor: ViewType
        get() = viewType

    override fun onBind(
        binding: ViewTemplateInfoItemDividerBinding,
        item: DeliveryItem.Divider,
        identifier: String
    ) {
        super.onBind(binding, item, identifier)
        val divider = binding.divider
        // The cast assumes the divider's parent gives it margin params, and it throws
        // ClassCastException otherwise.
        val params = divider.layoutParams as ViewGroup.MarginLayoutParams
        // The value is used as raw pixels on the start side: marginLeft 16 indents 16 px, which is
        // on the right in right-to-left layouts.
        params.marginStart = item.marginLeft
        // The params are assigned back so the view lays itself out again with the new margin.
        divider.layoutParams = params
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateInfoItemDividerBinding {
        return ViewTemplateInfoItemDividerBinding.inflate(inflater, parent, false)
    }
}
