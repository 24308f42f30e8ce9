/*
 * A phone number field that keeps its own formatted copy of the digits and shows a "+" country
 * code prefix. Each text change is reformatted with formatWithPrefix. If the result fits
 * maxLength, it is stored in currentText and written back with a recomputed cursor; otherwise the
 * last accepted text is restored. The `text` property and getPhoneNumber read currentText, not the
 * raw edit text.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.use
import app.ui.ext.obtainStyledAttributes2
import app.field.input.formatWithPrefix
import input.InputType
import module.libraries.widget.databinding.ViewComponentsFieldPhoneBinding
import app.resources2.AttrIds
import app.resources2.DrawableResources
import app.textinput.TextChangeEvent

class WidgetFieldPhone @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractFieldView<ViewComponentsFieldPhoneBinding>(context, attrs, defStyleAttr) {

    /**
     * The last accepted formatted text, without the prefix. It is the only source for `text`.
     */
    private var currentText = ""
    /**
     * The digits only, without "+". setCountryCode adds the "+" for display, and getPhoneNumber
     * joins these digits directly.
     */
    override var prefixText: String = "62"
    private var maxLength: Int = 14

    init {
        obtainStyledAttributes2(
            attrs,
            AttrIds.widget_field_attributes,
            defStyleAttr
        ).use { array ->
            setMaxLength(array.getInteger(AttrIds.widget_field_attributes_fieldMaxLength, 14))
        }
        // With the default "62" this shows the prefix "+62". toInt throws if prefixText is not
        // numeric.
        this.setCountryCode(prefixText.toInt())
        setInputType(InputType.PHONE)
    }

    override val text: String
        get() = currentText

    /**
     * For example, prefix "62" and text "8123" give "628123", with no "+".
     */
    fun getPhoneNumber(): String {
        return prefixText + text
    }

    override fun onTextChanged(textChanged: TextChangeEvent) {
        // An empty event is always processed, even when currentText is already empty. This lets a
        // cleared field be reformatted and validated.
        if (textChanged.text.toString() != currentText || textChanged.text.toString().isEmpty()) {
            setIgnoreChanges(true)
            val newText = formatWithPrefix(
                textChanged,
                fieldAttribute.inputFormat,
                prefixText
            )
            // maxLength defaults to 14 and can come from the fieldMaxLength attribute or
            // setMaxLength. On overflow the edit is reverted to currentText, and the cursor and
            // validation are left alone.
            if (newText.length <= this.maxLength) {
                currentText = newText
                setText(currentText)
                // The position comes from the raw event but is clamped to the formatted text.
                // Formatting can make the text shorter than start + 1.
                val position = clampIndex(computeCursorPosition(textChanged))
                this.setSelection(position)
                validateText(currentText)
            } else {
                setText(currentText)
            }
            setIgnoreChanges(false)
        }
    }

    private fun computeCursorPosition(textChanged: TextChangeEvent): Int {
        // A single inserted character puts the cursor after it: start 3 with count 1 gives 4. Any
        // other count leaves the cursor at start.
        return if (textChanged.count == 1) textChanged.start + 1 else textChanged.start
    }

    /**
     * Limits the index to 0..currentText.length. For example, 12 on a 10-character text gives 10,
     * and -1 gives 0.
     */
    private fun clampIndex(index: Int): Int {
        return when {
            index > currentText.length -> currentText.length
            index <= 0 -> 0
            else -> index
        }
    }

    override val editText: AppCompatEditText
        get() = viewBinding.editText

    override fun setMaxLength(value: Int) {
        this.maxLength = value
    }

    fun setContactListener(listener: (View) -> Unit) {
        setActionListener(DrawableResources.ic_medium_outlinetint_contact) {
            listener.invoke(this)
        }
    }

    fun setCountryCode(countryCode: Int) {
        this.setPrefix("+$countryCode")
    }

    companion object {}

    override fun createViewBinding(): ViewComponentsFieldPhoneBinding {
        return ViewComponentsFieldPhoneBinding.inflate(LayoutInflater.from(context), this, true)
    }


    override fun ViewComponentsFieldPhoneBinding.bindViews() {
        setComponentInputField(
            labelText,
            areaLayout,
            errorLabel,
            clearIcon,
            counterLabel
        ).setIconAction(contactIcon)
            .setPrefixField(prefixText)
    }
}
