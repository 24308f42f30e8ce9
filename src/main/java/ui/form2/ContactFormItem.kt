/*
 * Shows a plain value row as a key and value pair in the custom action layout; it registers no
 * optional views itself, so the base class skips its chevron, image and hint steps.
 */
package ui.form2

import android.view.LayoutInflater
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateCustomActionBinding
import app.keytext.RowItem.PlainValueRow

open class ContactFormItem : FormItemBase<ViewTemplateCustomActionBinding, PlainValueRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateCustomActionBinding {
        return ViewTemplateCustomActionBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        bindKeyValue(binding.formKey, binding.formValue)
    }
}
