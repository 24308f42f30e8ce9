/*
 * Binds a detail row into the custom label image layout and shows the row's value text. The icon
 * is loaded through a Glide-backed image loader, using the row's detail value as the source. The
 * row's count field chooses which loading call is made.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateCustomLabelImageBinding

class CustomLabelImageLoaderDelegate : FormTemplate<ViewTemplateCustomLabelImageBinding, RowItem.DetailRow>() {

    /**
     * Each delegate instance creates one loader and reuses it for every bind.
     */
    private val imageLoader: ImageLoader = GlideImageLoader()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateCustomLabelImageBinding {
        return ViewTemplateCustomLabelImageBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewTemplateCustomLabelImageBinding, item: RowItem.DetailRow, identifier: String) {
        super.bind(binding, item, identifier)

        with(binding.icon) {
            // A count of 0 means a circle-cropped load with no placeholder. Any other count is
            // handed to loadWithPlaceHolder as its placeholder argument.
            if (item.count == 0) {
                imageLoader.loadCircleCropWithoutPlaceholder(this, item.detail, context)
            } else {
                imageLoader.loadWithPlaceHolder(this, item.detail, context, item.count)
            }
        }
    }

    override fun bindViews() {
        with(binding) {
            setFormValue(value)
        }
    }

}
