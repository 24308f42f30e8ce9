/*
 * Binds a multi-line input to a NumericField item. Edits store the value and mark the item
 * required. Applying an item sets the line count, length limit and counter from its numbers, and
 * applying the form sets the input type from its mode.
 */
package app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.field.FormFieldBinder
import app.forms2.FormField
import module.feature.dynamicform.databinding.ViewInputMultiLineBinding
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldMulti

class MultiLineRenderer : FormFieldBinder<ViewInputMultiLineBinding, FormField.NumericField>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInputMultiLineBinding {
        return ViewInputMultiLineBinding.inflate(inflater, parent, false)
    }

    override fun AbstractFieldView<*>.bindItem(item: FormField.NumericField, identifier: String) {
        onChangedListener {
            item.setValue(this)
            item.setRequired(true)
        }
    }

    override fun onBindingCreated(binding: ViewInputMultiLineBinding) {
        setFieldBase(binding.inputMultiLine)
    }

    override fun applyItem(item: FormField.NumericField, identifier: String) {
        // The base logic runs first, and then these multi-line settings are applied after it.
        super.applyItem(item, identifier)
        binding.inputMultiLine.apply {
            // The item's numbers are reused as view limits: min 3, max 200 gives 3 lines, a
            // 200-character limit, and a counter only when isInteger is true.
            setLines(item.min)
            setMaxLength(item.max)
            setShowCounterIndicator(item.isInteger)
        }
    }

    override fun AbstractFieldView<*>.applyFormToField(form: FormField.NumericField) {
        // The edit area is configured after the input type is set, and the cast requires the field
        // base to be a WidgetFieldMulti.
        setInputType(form.mode.inputType)
        (this as WidgetFieldMulti).configureEditArea()
    }
}
