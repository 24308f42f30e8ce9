/*
 * Shows a wallet row in the same template as the balance row. The icon is fetched through an image
 * loader using item.text as its source, and the item's color decides how it is drawn. The extra
 * text line takes its text from description, its style from icon and its colour resource from
 * textColor.
 */
package app.forms

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.keytext.RowItem
import app.ui.bind.setTextOrHide
import module.features.keypair.databinding.ViewTemplatePaymentMethodBinding
import ui.form2.FormItemBase

open class PaymentMethodLogoRow : FormItemBase<ViewTemplatePaymentMethodBinding, RowItem.WalletRow>() {

    /**
     * Each row instance creates its own GlideImageLoader, which is kept for every bind of that
     * row.
     */
    private val imageLoader: ImageLoader = GlideImageLoader()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplatePaymentMethodBinding {
        return ViewTemplatePaymentMethodBinding.inflate(inflater, parent, false)
    }

    override fun bindViewBinding(binding: ViewTemplatePaymentMethodBinding) {
        setChevronIcon(binding.formIcon)
    }

    override fun bindIcon(icon: AppCompatImageView, item: RowItem.WalletRow) {
        icon.visibility = View.VISIBLE
        val context = icon.context
        // A color of Color.TRANSPARENT means no placeholder: the image is circle-cropped. Any
        // other value, for example an opaque grey, is passed on as the placeholder colour.
        if (item.color == Color.TRANSPARENT) {
            imageLoader.loadCircleCropWithoutPlaceholder(icon, item.text, context)
        } else {
            imageLoader.loadWithPlaceHolder(icon, item.text, context, item.color)
        }
    }

    override fun bind(binding: ViewTemplatePaymentMethodBinding, item: RowItem.WalletRow, identifier: String) {
        super.bind(binding, item, identifier)
        binding.formAdditionalValue.apply {
            setTextOrHide(item.description)
            // Style and colour are taken from the item currently held by the row
            this@PaymentMethodLogoRow.item.icon.toInt().takeIf { it != Typeface.NORMAL }?.let {
                setTypeface(typeface, it)
            }
            // textColor is resolved as a colour resource id, not used as a raw ARGB value.
            setTextColor(ContextCompat.getColor(context, this@PaymentMethodLogoRow.item.textColor))
        }
    }

    override fun bindViews() {
        bindKeyValue(binding.formKey, binding.formValue)
    }
}
