/*
 * Draws a DeliveryItem.Bullet row. The shared base binding runs first, then the item's body text
 * is copied into the body view.
 */
package template.info.items

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import delivery.model2.DeliveryItem
import module.template.info.databinding.ViewTemplateInfoItemBulletBinding

class TemplateInfoBulletDelegate :
    TemplateInfoItemDelegate<ViewTemplateInfoItemBulletBinding, DeliveryItem.Bullet>() {
    /**
     * The value comes from this class's hash code, so every instance of this delegate reports the
     * same view type.
     */
    private val viewType = ViewType(TemplateInfoBulletDelegate::class.hashCode())

    override val descriptor: ViewType
        get() = viewType

    override fun onBind(
        binding: ViewTemplateInfoItemBulletBinding,
        item: DeliveryItem.Bullet,
        identifier: String
    ) {
        super.onBind(binding, item, identifier)
        binding.body.text = item.body
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateInfoItemBulletBinding {
        return ViewTemplateInfoItemBulletBinding.inflate(inflater, parent, false)
    }
}
