/*
 * Binds a string row as a title and description with a chevron and an image that Glide loads from
 * the row's picture. A tap on either the chevron or the image calls invokeAction with the row.
 */
package ui.form2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.image.GlideImageLoader
import app.ui.bind.setTextOrHide
import module.features.keypair.databinding.ViewTemplateCustomImageActionBinding
import app.keytext.RowItem.StringValueRow

class ImageActionFormItem : FormItemBase<ViewTemplateCustomImageActionBinding, StringValueRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateCustomImageActionBinding {
        return ViewTemplateCustomImageActionBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        bindKeyValue(binding.title, binding.description)
    }

    /**
     * One loader per item instance, reused across binds.
     */
    private val imageLoader = GlideImageLoader()

    override fun bindViewBinding(binding: ViewTemplateCustomImageActionBinding) {
        setChevronIcon(binding.chevron)
        setImageIcon(binding.image)
    }

    override fun bindIcon(icon: AppCompatImageView, item: StringValueRow) {
        // Replaces any earlier listener, so a rebound view acts on the newest row.
        icon.setOnClickListener {
            invokeAction(item)
        }
    }

    override fun bindImage(image: AppCompatImageView, item: StringValueRow) {
        // A count of 0 loads with no placeholder; any other value, such as 5, is passed as the
        // placeholder instead.
        if (item.count == 0) {
            imageLoader.loadWithoutPlaceholderDefaults(
                view = image,
                url = item.picture,
                context = image.context,
            )
        } else {
            imageLoader.loadWithPlaceholderDefaults(
                view = image,
                url = item.picture,
                context = image.context,
                placeholder = item.count,
            )
        }
        // Same action as the chevron, so tapping the image or the chevron does the same thing.
        image.setOnClickListener { invokeAction(item) }
    }

    override fun bindValueText(formValue: AppCompatTextView, s: String?) {
        super.bindValueText(formValue, s)
        formValue.setTextOrHide(s)
    }
}
