/*
 * Configures one form input from a Template. The init block adds a single text listener that
 * clears the field's error on any change, and bindTemplate sets the keyboard type, the input
 * filters, the hint and the label on each bind.
 */
package app.melsato.adapter

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Template
import app.validation.InputValidator
import module.feature.ppob.databinding.ItemInputFieldTemplateBinding
import ui.extensions.addTextChangeListener

class InputFieldViewHolder private constructor(private val binding: ItemInputFieldTemplateBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is added once here rather than in bindTemplate, so rebinding a recycled row
     * never adds a second listener.
     */
    init {
        binding.inputField.editText.run {
            addTextChangeListener { binding.inputField.error = "" }
        }
    }

    fun bindTemplate(template: Template) {
        binding.inputField.editText.run {
            // Msisdn and Numeric both get a number keyboard, Email gets text with the email
            // variation, and Alphanumeric or any unknown type gets plain text.
            inputType = when (template.type) {
                Template.FieldType.Msisdn.value -> InputType.TYPE_CLASS_NUMBER
                Template.FieldType.Alphanumeric.value -> InputType.TYPE_CLASS_TEXT
                Template.FieldType.Numeric.value -> InputType.TYPE_CLASS_NUMBER
                Template.FieldType.Email.value -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                else -> InputType.TYPE_CLASS_TEXT
            }
            // The filter array is rebuilt on each bind, replacing any filters from the previous
            // template; maxLength caps how many characters can be entered.
            var filters = arrayOf<InputFilter>(InputFilter.LengthFilter(template.maxLength))
            // Only Numeric adds InputValidator.charFilter; Msisdn gets the length filter alone.
            if (template.type == Template.FieldType.Numeric.value) {
                filters += InputValidator.charFilter
            }
            this.filters = filters
        }
        binding.inputField.setupSpaceWatcher()
        binding.inputField.setHint(template.labelHint)
        binding.inputField.label = template.label
    }

    companion object Factory {
        fun create(parent: ViewGroup): InputFieldViewHolder {
            val binding: ItemInputFieldTemplateBinding = ItemInputFieldTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            return InputFieldViewHolder(binding)
        }
    }
}
