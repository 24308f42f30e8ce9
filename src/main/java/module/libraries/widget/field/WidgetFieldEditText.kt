/*
 * A single-line text field with an optional input mask. Without a mask, every change is validated
 * directly. After setMaskPattern, each change goes to MaskedTextWatcher while change handling is
 * blocked. The watcher callback writes the formatted text, moves the cursor and validates it.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import app.flags.OptionFlag
import app.textinput.TextChangeEvent
import ui.textmask.MaskedTextWatcher
import module.libraries.widget.databinding.ViewComponentsEditTextBinding

class WidgetFieldEditText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) :
	AbstractFieldView<ViewComponentsEditTextBinding>(context, attrs, defStyleAttr) {

	private var maskFormatter: MaskedTextWatcher? = null

	init {
		val fieldOption = OptionFlag.Text
		setInputType(fieldOption)
	}

	override fun onTextChanged(textChanged: TextChangeEvent) {
		// Change handling is blocked around the watcher call so the setText done by the mask
		// callback does not re-enter this method.
		if (maskFormatter != null) {
			setIgnoreChanges(true)
			maskFormatter?.onTextChanged(textChanged.text, textChanged.start, textChanged.end, textChanged.count)
			setIgnoreChanges(false)
		} else {
			validateText(textChanged.text.toString())
		}
	}

	override fun createViewBinding(): ViewComponentsEditTextBinding {
		return ViewComponentsEditTextBinding.inflate(LayoutInflater.from(context), this, true)
	}

	/**
	 * Binds only the container and the clear button, so this field has no label, error or counter
	 * views.
	 */
	override fun setupViews(binding: ViewComponentsEditTextBinding) {
		binding.let {
			bindViews(
				area = it.container,
				clearButton = it.clearButton
			)
		}
	}

	override val editText: AppCompatEditText
		get() = viewBinding.editText

    fun setMaskPattern(maskPattern: String) {
        // An empty pattern is ignored and leaves any earlier mask in place.
        if (maskPattern.isNotEmpty()) {
            maskFormatter = MaskedTextWatcher(maskPattern) {
                this@WidgetFieldEditText.setText(text)
                // A count of 1 moves the cursor forward, and any other count moves it back.
                val position = if (count == 1) forwardCursor(this) else backwardCursor(this)
                this@WidgetFieldEditText.setSelection(position)
                this@WidgetFieldEditText.validateText(text.toString())
            }
        }
    }

	private fun forwardCursor(event: TextChangeEvent): Int {
		// Moves one past the start but stays within the text. For example, start 2 in "12345"
		// gives 3, while start 5 gives 5.
		return if (event.start + 1 > event.text.length) event.start else event.start + 1
	}

	private fun backwardCursor(event: TextChangeEvent): Int {
		// When the edit began at the last character, the cursor goes to the end. For example,
		// start 4 in "12345" gives 5, while start 2 stays at 2.
		return if (event.text.length - event.start == 1) event.text.length else event.start
	}
}
