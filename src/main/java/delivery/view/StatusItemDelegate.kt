/*
 * Binds a status row made of an icon plus key and value text. The icon is loaded through a
 * Glide-backed loader. The loader call is chosen by whether the image is circle-cropped and
 * whether a placeholder resource is given. The text color of both key and value follows the item's
 * section type. The binding hooks pass the additional-value view and chevron icon to the base
 * class. bindViews pairs the key and value views.
 */
package delivery.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.ui.keyvalue.SectionType
import app.ui.model.ImageTitleItem
import id.branero.mila.R
import module.mila.feature.delivery.databinding.MilaDeliveryStatusViewTemplateItemCustomBinding
import ui.form2.FormItemBase

open class StatusItemDelegate(
) : FormItemBase<MilaDeliveryStatusViewTemplateItemCustomBinding, ImageTitleItem>() {

    /**
     * One loader per delegate instance, created when the delegate is constructed.
     */
    private val imageLoader: ImageLoader = GlideImageLoader()

    /**
     * Picks one of four loads, using a placeholder only when placeholder is not 0. For example,
     * isCircle true with placeholder 0 calls loadCircleCropWithoutPlaceholder.
     */
    override fun bindIcon(icon: AppCompatImageView, item: ImageTitleItem) {
        icon.visibility = View.VISIBLE
        if (item.isCircle) {
            if (item.placeholder == 0) {
                imageLoader.loadCircleCropWithoutPlaceholder(
                    icon,
                    item.imageUrl,
                    icon.context
                )
            } else {
                imageLoader.loadCircleCropWithPlaceHolder(
                    icon,
                    item.imageUrl, icon.context, item.placeholder
                )
            }
        } else {
            if (item.placeholder == 0) {
                imageLoader.loadWithoutPlaceholder(
                    icon,
                    item.imageUrl, icon.context
                )
            } else {
                imageLoader.loadWithPlaceHolder(
                    icon,
                    item.imageUrl, icon.context, item.placeholder
                )
            }
        }

        // Profile-section and active-row types get carbon_massive; any other type value, including
        // unrecognised ones, falls to carbon_root.
        val color = when (item.type) {
            SectionType.PROFILE_SECTION.type, SectionType.ROW_ACTIVE.type -> R.color.carbon_massive
            else -> R.color.carbon_root
        }
        // keyView and valueView may be null; each is colored only when present, using the icon's
        // context to resolve the color.
        keyView?.setTextColor(ContextCompat.getColor(icon.context, color))
        valueView?.setTextColor(ContextCompat.getColor(icon.context, color))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MilaDeliveryStatusViewTemplateItemCustomBinding {
        return MilaDeliveryStatusViewTemplateItemCustomBinding.inflate(inflater, parent, false)
    }

    override fun bindViewBinding(binding: MilaDeliveryStatusViewTemplateItemCustomBinding) {
        setAdditionalValueView(binding.formAdditionalValue)
        setChevronIcon(binding.formIcon)
    }

    override fun bindViews() {
        with(binding) {
            bindKeyValue(formKey, formValue)
        }
    }

}
