/*
 * Shows a balance row in the payment-method template. The icon slot is made visible and shows the
 * item's picture as a drawable resource. bind then fills the extra text line from the item's
 * value, style and colour, and the key and value views go to the base class's bindKeyValue.
 */
package app.forms

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.keytext.RowItem
import app.ui.bind.setTextOrHide
import module.features.keypair.databinding.ViewTemplatePaymentMethodBinding
import ui.form2.FormItemBase

open class PaymentMethodFormRow : FormItemBase<ViewTemplatePaymentMethodBinding, RowItem.BalanceRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplatePaymentMethodBinding {
        // attachToParent is false, so parent only supplies layout params and the caller must add
        // the inflated view itself.
        return ViewTemplatePaymentMethodBinding.inflate(inflater, parent, false)
    }

    override fun bindViewBinding(binding: ViewTemplatePaymentMethodBinding) {
        setChevronIcon(binding.formIcon)
    }

    override fun bindIcon(icon: AppCompatImageView, item: RowItem.BalanceRow) {
        icon.visibility = View.VISIBLE
        // picture must be a drawable resource id, and a bad id fails here at bind time.
        icon.setImageResource(item.picture)
    }

    override fun bind(binding: ViewTemplatePaymentMethodBinding, item: RowItem.BalanceRow, identifier: String) {
        super.bind(binding, item, identifier)
        binding.formAdditionalValue.apply {
            setTextOrHide(item.value)
            // Style and colour are taken from the item currently held by the row
            this@PaymentMethodFormRow.item.textColor.toInt().takeIf { it != Typeface.NORMAL }?.let {
                setTypeface(typeface, it)
            }
            // color must be a colour resource id, resolved against the view's own context.
            setTextColor(ContextCompat.getColor(context, this@PaymentMethodFormRow.item.color))
        }
    }

    override fun bindViews() {
        bindKeyValue(binding.formKey, binding.formValue)
    }
}
