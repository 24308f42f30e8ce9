/*
 * Form row for a payment source built on FormItemBase. It registers key and value views, puts a
 * chevron on the form icon and loads the source image from the row's detail.
 */
package app.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplatePaymentSourceBinding
import ui.form2.FormItemBase

open class PaymentSourceTemplate : FormItemBase<ViewTemplatePaymentSourceBinding, RowItem.TitleDetailRow>() {

    /**
     * Each template instance keeps its own loader.
     */
    private val imageLoader: ImageLoader = GlideImageLoader()

    override fun bindIcon(icon: AppCompatImageView, item: RowItem.TitleDetailRow) {
        icon.visibility = View.VISIBLE
        // A count of 0 loads a circle-cropped image with no placeholder; any other count is passed
        // to the loader as the placeholder argument.
        if (item.count == 0)
            imageLoader.loadCircleCropWithoutPlaceholder(icon, item.detail, icon.context)
        else imageLoader.loadWithPlaceHolder(icon, item.detail, icon.context, item.count)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplatePaymentSourceBinding {
        return ViewTemplatePaymentSourceBinding.inflate(inflater, parent, false)
    }

    override fun bindViewBinding(binding: ViewTemplatePaymentSourceBinding) {
        binding.formIcon.also { setChevronIcon(it) }
    }

    override fun bindViews() {
        val b = viewBinding
        bindKeyValue(b.formKey, b.formValue)
    }
}
