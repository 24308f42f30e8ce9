/*
 * Binds a ChoiceField to an amount input: the field's options set the currency, and each edit
 * writes the new value back into the item and marks it touched.
 */
package app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.field.FormFieldBinder
import app.forms2.FormField.ChoiceField
import module.feature.dynamicform.databinding.ViewAmountBinding
import module.libraries.widget.field.AbstractFieldView

class AmountFieldBinder: FormFieldBinder<ViewAmountBinding, ChoiceField>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewAmountBinding =
        ViewAmountBinding.inflate(inflater, parent, false)

    override fun AbstractFieldView<*>.bindField(item: ChoiceField, identifier: String) {
        onChangedListener {
            with(item) {
                // The listener's receiver is the changed value, stored directly as the item's
                // value.
                value = this@onChangedListener
                touched = true
            }
        }
    }

    override fun setupView(binding: ViewAmountBinding) {
        setFieldBase(binding.amountInputText)
    }

    override fun bindItem(item: ChoiceField, identifier: String) {
        // The currency is applied before the base binding runs.
        binding.amountInputText.setCurrency(item.options)
        super.bindItem(item, identifier)
    }
}
