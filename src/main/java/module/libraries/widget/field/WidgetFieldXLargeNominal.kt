/*
 * Multi-line currency amount field. Each edit is stripped to digits, parsed to a decimal and
 * replaced by CurrencyFormatter's formatted string. A heading label shows the currency symbol and
 * takes the edit text's hint or text color. onTextChanged stores the edit start in separatorCount,
 * and notifyTextChanged uses it with the digit group before the first dot to place the cursor. The
 * symbol is collected on a main-thread scope while the view is attached.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.flags.OptionFlag
import app.textinput.TextChangeEvent
import app.ui.ext.layoutInflater
import app.ui.input.CurrencyFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import module.libraries.widget.databinding.ViewComponentsFieldXlargeNominalBinding

class WidgetFieldXLargeNominal @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractFieldView<ViewComponentsFieldXlargeNominalBinding>(context, attrs, defStyleAttr) {

    private val nominalViewModel: CurrencyFormatter by lazy { CurrencyFormatter() }

    /**
     * SupervisorJob keeps the scope alive after cancelChildren on detach, so a later attach can
     * launch a new collector.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    init {
        setInputType(OptionFlag.Input)
        editArea.isSingleLine = false
        // Keep scrolling parents from taking over touches on the multi-line field
        editArea.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        setMaxLength(Int.MAX_VALUE)
        setHint("0")
        setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION)
    }

    override val editText: AppCompatEditText
        get() = viewBinding.editText

    override val text: String
        get() = nominalViewModel.format3.orEmpty()

    private var separatorCount: Int = 0
    private var lastStart = 0


    override fun onTextChanged(textChanged: TextChangeEvent) {
        updateHintColor(isEmpty = textChanged.text.isEmpty())
        // Skips text that already equals the formatted value. Writing format back produces exactly
        // that text, so without this check the field would reformat itself in a loop.
        if (textChanged.text != nominalViewModel.format3) {
            this@WidgetFieldXLargeNominal.separatorCount = textChanged.start
            setIgnoreChanges(true)
            // Dollar signs, commas, dots and whitespace are removed before parsing, so "1,234.5"
            // becomes 12345. Text that still is not a number sets null.
            nominalViewModel.setValue(
                textChanged.text
                    .replace(regex = "[$,.]".toRegex(), replacement = "")
                    .replace(regex = "\\s+".toRegex(), replacement = "")
                    .toBigDecimalOrNull()
            )
            val format = nominalViewModel.format3.orEmpty()
            setTextValue(text = format)
            validateText(text = format)
            setIgnoreChanges(false)
        }
    }

    private fun cursorOffset(textChanged: TextChangeEvent, resultList: List<String>): Int = when {
        // If more than two characters follow the edit start and the first group is not one
        // character long, the cursor goes one past start. Otherwise it goes two past.
        textChanged.text.length - separatorCount > 2 && resultList[0].length != 1 -> separatorCount + 1
        else -> separatorCount + 2
    }

    private fun computeSelectionOffset(textChanged: TextChangeEvent, resultList: List<String>, modifierPrefixIfOdd: Int): Int = when {
        // This branch means the text got longer since the previous call. For example, "123.456" at
        // start 1 with 6 earlier characters has 7 - 1 > 2 and a first group of length 3, which is
        // odd, so the cursorOffset result of 2 is used.
        lastStart < textChanged.count -> when {
            resultList[0].length % 2 == 1 -> modifierPrefixIfOdd
            else -> separatorCount + 1
        }
        resultList[0].length == 3 -> separatorCount - 1
        else -> separatorCount
    }

    override fun notifyTextChanged(textChanged: TextChangeEvent) {
        val stringArray = textChanged.text.toString().split(".")

        val offsetPrefix = cursorOffset(textChanged, stringArray)
        var offsetWithPrefix = computeSelectionOffset(textChanged, stringArray, offsetPrefix)

        // Saved after computeSelectionOffset, which needs the previous count, and before clamping.
        lastStart = textChanged.count

        if (offsetWithPrefix > textChanged.text.length)
            offsetWithPrefix = textChanged.text.length
        else if (offsetWithPrefix <= 0)
            // A lone leading "0" puts the cursor after the zero instead of before it.
            offsetWithPrefix = if (stringArray[0] == "0") 1 else 0

        setSelection(offsetWithPrefix)
    }

    private fun updateHintColor(isEmpty: Boolean) {
        viewBinding.headingLabel.setTextColor(
            if (isEmpty)
                viewBinding.editText.hintTextColors
            else
                viewBinding.editText.textColors
        )
    }

    override fun createViewBinding(): ViewComponentsFieldXlargeNominalBinding = ViewComponentsFieldXlargeNominalBinding.inflate(layoutInflater(), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        nominalViewModel.getSymbol()
            .onEach { viewBinding.headingLabel.text = it }
            .launchIn(scope = scope)
    }

    override fun onDetachedFromWindow() {
        // Cancels only the symbol collector's job and leaves the scope usable.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    override fun ViewComponentsFieldXlargeNominalBinding.bindViewBinding() {
        setComponentInputField(component = subtitleLabel)
    }

    fun setCurrency(currency: String) {
        nominalViewModel.getSymbol().value = currency
    }

    fun setTextColor(colorEnabledValue: Int) {
        editArea.setTextColor(colorEnabledValue)
        // Recomputes the label color so it follows the new text color when the field is not empty.
        updateHintColor(isEmpty = text.isEmpty())
    }
}
