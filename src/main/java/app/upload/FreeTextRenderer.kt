/*
 * Binds a free-text input field, whose input widget becomes the field base once the binding
 * exists. Each edit stores the value in the TextField item and marks it required.
 */
package app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.field.FormFieldBinder
import app.forms2.FormField
import module.feature.dynamicform.databinding.ViewInputTextBinding
import module.libraries.widget.field.AbstractFieldView

class FreeTextRenderer : FormFieldBinder<ViewInputTextBinding, FormField.TextField>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInputTextBinding {
        // Inflated unattached, with attachToParent false, so the caller attaches the view.
        return ViewInputTextBinding.inflate(inflater, parent, false)
    }

    override fun AbstractFieldView<*>.bindItem(item: FormField.TextField, identifier: String) {
        onChangedListener {
            item.setValue(this)
            item.setRequired(true)
        }
    }

    override fun onBindingCreated(binding: ViewInputTextBinding) {
        setFieldBase(binding.freeInputText)
    }
}
