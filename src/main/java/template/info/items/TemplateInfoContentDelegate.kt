/*
 * Draws a DeliveryItem.TextItem row. The shared base binding runs first, then the item's text is
 * placed in the content view.
 */
package template.info.items

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import delivery.model2.DeliveryItem
import module.template.info.databinding.ViewTemplateInfoItemContentBinding

class TemplateInfoContentDelegate :
    TemplateInfoItemDelegate<ViewTemplateInfoItemContentBinding, DeliveryItem.TextItem>() {

    /**
     * The value comes from this class's hash code, so all instances of the delegate share one view
     * type.
     */
    private val viewType = ViewType(TemplateInfoContentDelegate::class.hashCode())

    override val descriptor: ViewType
        get() = viewType

    override fun onBind(
        binding: ViewTemplateInfoItemContentBinding,
        item: DeliveryItem.TextItem,
        identifier: String
    ) {
        super.onBind(binding, item, identifier)
        binding.content.text = item.text
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateInfoItemContentBinding {
        return ViewTemplateInfoItemContentBinding.inflate(inflater, parent, false)
    }
}
