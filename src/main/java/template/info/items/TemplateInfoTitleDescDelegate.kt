/*
 * Draws a DeliveryItem.TitleDescription row with a title and a description. Both pass through
 * setTextOrHide.
 */
package template.info.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.bind.setTextOrHide
import collection.ViewType
import delivery.model2.DeliveryItem
import module.template.info.databinding.ViewTemplateInfoItemTitleDescBinding

class TemplateInfoTitleDescDelegate :
    TemplateInfoItemDelegate<ViewTemplateInfoItemTitleDescBinding, DeliveryItem.TitleDescription>() {

    private val viewType = ViewType(TemplateInfoTitleDescDelegate::class.hashCode())

    override val descriptor: ViewType
        get() = viewType

    override fun onBind(
        binding: ViewTemplateInfoItemTitleDescBinding,
        item: DeliveryItem.TitleDescription,
        identifier: String
    ) {
        super.onBind(binding, item, identifier)
        // The title and the description are handled independently, so one can be shown while the
        // other is not.
        binding.title.setTextOrHide(item.title)
        binding.desc.setTextOrHide(item.description)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplateInfoItemTitleDescBinding {
        // The layout is inflated with attachToParent false. The parent only supplies layout
        // params, and adding the view is left to the caller.
        return ViewTemplateInfoItemTitleDescBinding.inflate(inflater, parent, false)
    }
}
