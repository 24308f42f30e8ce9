/*
 * Binds a switch row with an icon, key, value and toggle. Toggle changes are forwarded to the
 * item's onCheckedChange callback. The icon is loaded either by a Glide-backed loader or by
 * bindValueImage, depending on its source type.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.binding.bindValueImage
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.keytext.RowItem
import app.source2.ImageSource
import module.features.keypair.databinding.ViewTemplateImageWithToggleBinding
import ui.form2.FormItemBase

class ImageToggleDelegate : FormItemBase<ViewTemplateImageWithToggleBinding, RowItem.SwitchRow>() {

    private val imageLoader: ImageLoader = GlideImageLoader()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateImageWithToggleBinding {
        return ViewTemplateImageWithToggleBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ViewTemplateImageWithToggleBinding,
        item: RowItem.SwitchRow,
        identifier: String
    ) {
        super.bind(binding, item, identifier)

        // The old listener is removed before isChecked is set, because setting it would otherwise
        // fire the previous row's callback during binding. A new listener is attached afterwards.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = item.isChecked
        // If onCheckedChange is null, toggling changes only the switch itself.
        binding.toggle.setOnCheckedChangeListener { _, isChecked -> item.onCheckedChange?.invoke(isChecked) }
    }

    override fun bindIcon(icon: AppCompatImageView, item: RowItem.SwitchRow) {
        val iconSource = item.icon
        // Image paths are circle-cropped by the loader with no placeholder. Any other non-null
        // source goes to bindValueImage, and a null icon leaves the view unchanged.
        if (iconSource is ImageSource.ImagePath) {
            imageLoader.loadCircleCropWithoutPlaceholder(icon, iconSource.path, icon.context)
        } else {
            item.icon?.let { icon.bindValueImage(it) }
        }
    }

    override fun bindViewBinding(binding: ViewTemplateImageWithToggleBinding) {
        setChevronIcon(binding.icon)
    }

    override fun bindViews() {
        with(binding) {
            bindKeyValue(key, value)
        }
    }

}
