/*
 * A decimal amount field with a suffix, built on BaseFieldWidget. It uses the phone input type
 * plus provided input filters. onTextChanged reformats each new value with formatDecimal into the
 * shared amount and writes it back. notifyTextChanged then places the cursor around the ","
 * decimal separator, using start and charsCount saved from earlier events.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import filter.InputFilterProvider
import app.field.input.formatDecimal
import input.InputType
import module.libraries.widget.databinding.ViewComponentsFieldUnitBinding
import app.textinput.TextChangeEvent
import validation.isValidNumber

class WidgetFieldUnit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseFieldWidget<ViewComponentsFieldUnitBinding>(context, attrs, defStyleAttr) {

    override val editText: AppCompatEditText
        get() = viewBinding.editText

    companion object {}

    override fun createViewBinding(): ViewComponentsFieldUnitBinding {
        return ViewComponentsFieldUnitBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // A single zero counts as an empty value
    override fun isEmpty(text: CharSequence): Boolean {
        // A one-character value counts as empty only if it parses to 0.0, so "0" is empty. "0,0"
        // is not, because it has three characters.
        return (text.isNotEmpty() && text.length == 1 && text.toString()
            .isValidNumber() && text.toString()
            .toDouble() == 0.0) || text.isEmpty()
    }

    override fun onTextChanged(textChanged: TextChangeEvent) {
        // Skips events whose text already equals amount, which includes the text this method
        // writes back itself.
        if (textChanged.text.toString() != amount) {
            start = textChanged.start
            val text = textChanged.text
            // Counts "." characters in the raw input before formatting.
            separatorCount = text.count { it.toString() == "." }
            setIgnoreChanges(true)
            amount =
                formatDecimal(textChanged, defaultLocale, 8)
            setTextValue(amount)
            validateText(amount)
            // charsCount is seeded only once, from the first formatted amount longer than one
            // character. notifyTextChanged overwrites it on later events.
            if (charsCount == 0 && amount.length > 1) {
                charsCount = amount.length
            }
            setIgnoreChanges(false)
        }
    }

    override fun notifyTextChanged(textChanged: TextChangeEvent) {
        // This is -1 when there is no comma. In that case values has one element and the outer
        // else branch handles the event.
        val startIndex = textChanged.text.indexOf(",")
        val values = textChanged.text.toString().split(",")
        if (values.size > 1) {
            if (start < startIndex) {
                // When the integer part is "0", the cursor goes to 1, just after that zero.
                if (values.first().trim().toString() == "0") {
                    setSelection(1)
                    charsCount = textChanged.count
                } else {
                    onTextChangedCount(textChanged)
                }
            } else if (start >= startIndex) {
                // The gap is charsCount minus the event's count. A gap of 2 moves the cursor back
                // one, 0 or 1 keeps it at start, and anything else moves it forward one, capped at
                // the text length. For example, with charsCount 6 and count 4, start 5 gives 4.
                if((charsCount - textChanged.count) == 2){
                    setSelection(start - 1)
                }else if((charsCount - textChanged.count) == 0 || (charsCount - textChanged.count) == 1){
                    setSelection(start)
                }else if (start + 1 > textChanged.text.length) {
                    setSelection(textChanged.text.length)
                } else {
                    setSelection(start + 1)
                }
                charsCount = textChanged.count
            }
        } else {
            onTextChangedCount(textChanged)
        }
    }

    override fun ViewComponentsFieldUnitBinding.bindViews() {
        setComponentInputField(
            labelText,
            areaLayout,
            errorLabel,
            clearIcon,
            counterLabel
        ).setSuffixArea(suffixText)
    }

    init {
        // Uses the phone input type as this field's numeric keyboard layout. The filters from
        // InputFilterProvider are added on top of it.
        setInputType(InputType.PHONE)
        setInputFilters(InputFilterProvider().createFilters())
    }
}
