/*
 * Common parent for the template info row delegates, pairing a ViewBinding type with a
 * DeliveryItem subtype. Subclasses run this onBind first through super.
 */
package template.info.items

import androidx.viewbinding.ViewBinding
import delivery.model2.DeliveryItem
import ui.adapter.ViewBindingItem

abstract class TemplateInfoItemDelegate<Binding : ViewBinding, Model : DeliveryItem> :
    ViewBindingItem<Binding, Model>() {
    override fun onBind(binding: Binding, item: Model, identifier: String) {
        super.onBind(binding, item, identifier)
        val action = item.getAction()
    }
}
