/*
 * Base for field widgets whose text is the stored amount string, with a maximum length read from
 * XML attributes (default 14) at construction. Subclasses assign start, separatorCount and amount.
 * onTextChangedCount compares the dots in a new text with separatorCount, moves the cursor past
 * added or removed separators, and keeps the new length in charsCount for the next call.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding
import app.resources2.AttrIds
import app.textinput.TextChangeEvent
import app.ui.ext.obtainStyledAttributes2

abstract class BaseFieldWidget<V : ViewBinding> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractFieldView<V>(context, attrs, defStyleAttr) {
    override val text: String
        get() {
            return amount
        }

    abstract override val editText: AppCompatEditText

    protected var charsCount = 0
    protected var start = 0
    protected var separatorCount = 0
    protected var amount = ""

    /**
     * Removes every dollar sign and dot from amount using a regex character class.
     */
    val cleanAmount: String
        get() {
            return amount
                .replace(regex = "[$.]".toRegex(), replacement = "")
                .replace(oldValue = "\\s+", newValue = "")

        }


    init {
        obtainStyledAttributes2(attrs, AttrIds.widget_field_attributes, defStyleAttr).apply {
            setMaxLength(getInteger(AttrIds.widget_field_attributes_fieldMaxLength, 14))
        }.recycle()
    }

    /**
     * separatorCount is read here but not updated, so the comparison uses whatever value was last
     * assigned to it.
     */
    protected open fun onTextChangedCount(textChanged: TextChangeEvent) {
        var count = 0
        for (element in textChanged.text) {
            if (element.toString() == ".") {
                count += 1
            }
        }
        when {
            separatorCount < count -> {
                moveCursorForward(count)
            }

            separatorCount > count -> {
                moveCursorBack(count)
            }

            else -> {
                setCursorForText(textChanged)
            }
        }

        charsCount = textChanged.count
    }

    private fun moveCursorForward(count: Int) {
        val offset = count - separatorCount
        // With separatorCount 1, two dots now and start 4, this gives 4 + 1 + 1 = 6. At start 0
        // the extra 1 is left out.
        val selectionStart = if (start == 0) start + offset else start + 1 + offset
        setSelection(selectionStart)
    }

    private fun moveCursorBack(count: Int) {
        val offSet = separatorCount - count
        val selectionStart = start - offSet
        // Clamped at 0: separatorCount 2, one dot and start 0 would otherwise give -1.
        if (selectionStart < 0) setSelection(0) else setSelection(start - offSet)
    }

    private fun setCursorForText(textChanged: TextChangeEvent) {
        when {
            textChanged.count == 1 -> setSelection(1)
            // The text grew without a new dot, so the cursor moves one past start.
            charsCount < textChanged.count ->
                setSelection(start + 1)

            start >= textChanged.text.length ->
                setSelection(textChanged.text.length)

            else -> setSelection(start)
        }
    }

    override fun clearText() {
        charsCount = 0
        setText("")
        setSelection(1)
    }
}
