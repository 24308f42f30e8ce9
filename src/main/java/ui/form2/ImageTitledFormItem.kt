/*
 * Binds an image value row as a key, a value, a hint text and a circle-cropped image that Glide
 * loads into the chevron slot. No image view is registered, so only bindIcon and
 * bindAdditionalValue run after the template's binding.
 */
package ui.form2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.image.GlideImageLoader
import app.image.ImageLoader
import module.features.keypair.databinding.ViewTemplateItemCustomBinding
import app.keytext.RowItem.ImageValueRow

open class ImageTitledFormItem : FormItemBase<ViewTemplateItemCustomBinding, ImageValueRow>() {

    private val imageLoader: ImageLoader = GlideImageLoader()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemCustomBinding {
        return ViewTemplateItemCustomBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        bindKeyValue(binding.formKey, binding.formValue)
    }

    override fun bindViewBinding(binding: ViewTemplateItemCustomBinding) {
        setAdditionalValueView(binding.formAdditionalValue)
        // formIcon fills the chevron slot, so the base class shows it and passes it to bindIcon.
        setChevronIcon(binding.formIcon)
    }

    override fun bindIcon(icon: AppCompatImageView, item: ImageValueRow) {
        icon.visibility = View.VISIBLE
        // A count of 0 picks the circle crop with no placeholder; a nonzero count is passed as the
        // placeholder.
        if (item.count == 0) {
            imageLoader.loadCircleCropWithoutPlaceholder(
                view = icon,
                url = item.picture,
                context = icon.context,
            )
        } else {
            imageLoader.loadCircleCropWithPlaceHolder(
                view = icon,
                url = item.picture,
                context = icon.context,
                placeholder = item.count,
            )
        }
    }
}
