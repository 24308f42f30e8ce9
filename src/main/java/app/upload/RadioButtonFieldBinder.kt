/*
 * Binds a radio-group form field backed by a label-type item, inflating its layout without
 * attaching it to the parent and titling the group with the item's key.
 */
package app.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.field.BaseFieldBinder
import app.forms2.FormField
import module.feature.dynamicform.databinding.ViewInputRadioButtonBinding
import module.template.collection.input.RadioGroupTemplate
import ui.form.input.FormFieldListener

class RadioButtonFieldBinder : BaseFieldBinder<ViewInputRadioButtonBinding, FormField.LabelField>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInputRadioButtonBinding {
        return ViewInputRadioButtonBinding.inflate(inflater, parent, false)
    }

    /**
     * The group title comes from item.key, the same key that identifies the field.
     */
    override fun onBindItem(item: FormField.LabelField, identifier: String) {
        binding.also {
            (it.radioGroup).also { radioGroup ->

                radioGroup.setTitle(item.key)

                item.style
                throw NullPointerException()
            }
        }
    }

    /**
     * Both casts throw ClassCastException when the form passes a different field state or a
     * listener that is not a RadioGroupTemplate.
     */
    override fun clearField(component: FormField.FieldState, fieldContract: FormFieldListener) {
        (component as FormField.LabelField).also { item ->

            val radioGroup = (fieldContract as RadioGroupTemplate)

            item.value
            item.style
            throw NullPointerException()
        }
    }

}
