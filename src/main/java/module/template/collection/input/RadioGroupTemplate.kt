/*
 * A two-option radio input that takes part in form validation through FormFieldListener. Its
 * layout is inflated lazily on first use. It switches the shared label under the group between
 * stored error and helper texts while also driving the group's check state: onClear shows the
 * error text and calls checkAll, and onFocusLost shows the helper text and calls uncheckAll. Call
 * setMessage before the pair-based setters, because they fall back to the stored error text.
 */
package module.template.collection.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ui.form.input.FormFieldListener
import app.textinput.Message
import module.libraries.widget.radio.WidgetRadioButton
import module.template.collection.databinding.ViewTemplateInputRadioButtonBinding

class RadioGroupTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FormFieldListener {

    /**
     * Lazy, so the layout is inflated and attached only when a member first reads viewBinding. No
     * init block forces this earlier.
     */
    private val viewBinding by lazy {
        ViewTemplateInputRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var errorMessage = ""
    private var helperMessage = ""

    val textA: String
        get() = viewBinding.optionA.getText()
    val textB: String
        get() = viewBinding.optionB.getText()
    /**
     * Option A wins whenever its text is non-empty. For example, A = "" and B = "Yes" gives "Yes".
     */
    val text: String
        get() = if (textA.isNotEmpty()) textA else textB

    override fun onClear() {
        with(viewBinding) {
            errorLabel.isEnabled = false
            errorLabel.visibility = View.VISIBLE
            errorLabel.text = errorMessage
            radioGroup.checkAll()
        }
    }

    fun setOnRadioClickListener(listener: (widget: WidgetRadioButton) -> Unit) =
        viewBinding.radioGroup.setCheckedListener(listener)

    /**
     * true goes to onClear and false to onFocusLost. onValidated uses the false branch.
     */
    fun updateErrorState(errorFlag: Boolean) = if (errorFlag) onClear() else onFocusLost()

    override fun onValidated() {
        setValid(true)
        updateErrorState(false)
    }

    override fun onFocusLost() {
        with(viewBinding) {
            errorLabel.isEnabled = true
            errorLabel.visibility = View.VISIBLE
            errorLabel.text = helperMessage
            radioGroup.uncheckAll()
        }
    }

    override fun onError() {
        super<FormFieldListener>.onError()
    }

    fun setMaskingPattern(maskingFormat: Pair<String, String>) {
        viewBinding.optionA.setMarkingPattern(maskingFormat.first)
        viewBinding.optionB.setMarkingPattern(maskingFormat.second)
    }

    fun setMessage(message: Message) {
        errorMessage = message.error
        helperMessage = message.helper
        viewBinding.errorLabel.text = helperMessage
    }

    fun setMessageForNote(message: Pair<String, String>) {
        // An empty entry in the pair is replaced by the stored errorMessage, which stays empty
        // until setMessage has run.
        viewBinding.optionA.setMessage(if (message.first.isNotEmpty()) message.first else errorMessage)
        viewBinding.optionB.setMessage(if (message.second.isNotEmpty()) message.second else errorMessage)
    }

    fun setNote(message: String) {
        // Only the first option whose note is visible gets the text. If both show notes, B is left
        // unchanged.
        if (viewBinding.optionA.isNoteVisible()) viewBinding.optionA.setNote(message)
        else if (viewBinding.optionB.isNoteVisible()) viewBinding.optionB.setNote(message)
    }

    fun setNoteHint(message: Pair<String, String>) {
        viewBinding.optionA.setNoteHint(if (message.first.isNotEmpty()) message.first else errorMessage)
        viewBinding.optionB.setNoteHint(if (message.second.isNotEmpty()) message.second else errorMessage)
    }

    fun setOption(titleCaption: Pair<String, String>) {
        viewBinding.optionA.setText(titleCaption.first)
        viewBinding.optionB.setText(titleCaption.second)
    }

    fun setSelected(selected: String) {
        // The value is compared with textA first, so if both options share the same text, only A
        // is checked. A value that matches neither option checks nothing.
        when (selected) {
            textA -> viewBinding.optionA.setChecked(true)
            textB -> viewBinding.optionB.setChecked(true)
        }
    }

    fun setTitle(titleString: CharSequence) = with(viewBinding) { radioButtonTitle.text = titleString }

    /**
     * Only setValid writes this flag; nothing in this class reads it.
     */
    private var valid: Boolean = false

    override fun setValid(isValid: Boolean) {
        valid = isValid
    }
}
