/*
 * A multi-line text field that reads a counter-indicator flag from XML attributes and disables the
 * keyboard's enter action. It sets a multi-line input type and gives the edit area a fixed
 * starting height and a scroll-friendly touch handler. bindViews also wires an icon action next to
 * the clear icon and counter.
 */
package module.libraries.widget.field

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.use
import app.ui.ext.obtainStyledAttributes2
import input.InputType
import module.libraries.widget.databinding.ViewComponentsFieldMultiBinding
import app.resources2.AttrIds

class WidgetFieldMulti @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractFieldView<ViewComponentsFieldMultiBinding>(context, attrs, defStyleAttr) {

    override val editText: AppCompatEditText
        get() = viewBinding.editText

    companion object

    /**
     * Overrides the 5 lines that configureEditArea sets during init. maxLines stays at 10.
     */
    fun setLines(lines: Int) {
        editArea.setLines(lines)
    }

    override fun createViewBinding(): ViewComponentsFieldMultiBinding {
        return ViewComponentsFieldMultiBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun configureEditArea() {
        editArea.apply {
            isSingleLine =false
            setLines(5)
            maxLines = 10
            // Keep scrolling gestures inside the multi-line field instead of the parent
            setOnTouchListener { view, _ ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the touch for the edit text to handle normally, so typing
                // and cursor placement still work.
                false
            }
        }
    }

    init {
        // The counter indicator is shown unless the attribute sets it false. `use` recycles the
        // typed array after reading.
        obtainStyledAttributes2(attrs, AttrIds.widget_field_attributes, defStyleAttr).use { array ->
            setShowCounterIndicator(array.getBoolean(AttrIds.widget_field_attributes_fieldShowCounterIndicator, true))
        }
        setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        setInputType(InputType.MULTI_LINE)
        // This runs after setInputType, so its line count, max lines and touch handler are the
        // last settings applied to the edit area.
        configureEditArea()
    }
    override fun ViewComponentsFieldMultiBinding.bindViews() {
        setComponentInputField(
            labelText,
            areaLayout,
            errorLabel,
            clearIcon,
            counterLabel
        ).setIconAction(iconImage)
    }
}
