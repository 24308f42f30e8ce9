/*
 * Shows a title-only row in the payment-source template, with a visible icon and key and value
 * views handed to bindKeyValue. It overrides no bind, so it adds no text beyond what the base
 * class binds.
 */
package app.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplatePaymentSourceBinding
import ui.form2.FormItemBase

open class PaymentSourceRow : FormItemBase<ViewTemplatePaymentSourceBinding, RowItem.TitleOnlyRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplatePaymentSourceBinding {
        return ViewTemplatePaymentSourceBinding.inflate(inflater, parent, false)
    }

    override fun bindViewBinding(binding: ViewTemplatePaymentSourceBinding) {
        setChevronIcon(binding.formIcon)
    }

    override fun bindIcon(icon: AppCompatImageView, item: RowItem.TitleOnlyRow) {
        icon.visibility = View.VISIBLE
        // count is passed as a drawable resource id, so it must name a drawable.
        icon.setImageResource(item.count)
    }

    override fun bindViews() {
        bindKeyValue(binding.formKey, binding.formValue)
    }
}
