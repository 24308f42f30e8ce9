/*
 * Binds any value row as a key and a value in the custom action layout, with formIcon registered
 * as its chevron.
 */
package ui.form2

import android.view.LayoutInflater
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateCustomActionBinding
import app.keytext.RowItem.ValueRow

open class ToggleFormItem : FormItemBase<ViewTemplateCustomActionBinding, ValueRow>() {

    override val chevronEnabled = true

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateCustomActionBinding {
        return ViewTemplateCustomActionBinding.inflate(inflater, parent, false)
    }

    override fun bindViewBinding(binding: ViewTemplateCustomActionBinding) {
        // Only the chevron is registered, so the base class shows formIcon on every bind and skips
        // the image and hint steps.
        setChevronIcon(binding.formIcon)
    }

    override fun bindViews() {
        bindKeyValue(binding.formKey, binding.formValue)
    }
}
