/*
 * A single-line search field whose keyboard shows a search action. setSearchListener forwards the
 * widget's current text when that action fires. bindViews passes null for the label and error
 * views, leaving only the container layout and clear icon.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import input.InputType
import module.libraries.widget.databinding.ViewComponentsFieldSearchBinding

class WidgetFieldSearch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractFieldView<ViewComponentsFieldSearchBinding>(context, attrs, defStyleAttr) {

    override val editText: AppCompatEditText
        get() = viewBinding.editText

    fun setSearchListener(action: (String) -> Unit) {
        editArea.apply {
            // Replaces any earlier editor action listener on the edit area.
            setOnEditorActionListener { _, actionId, _ ->
                var result = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reads the widget's text property, not the edit area's, so any override of
                    // `text` in the base class applies here.
                    action.invoke(this@WidgetFieldSearch.text)
                    result = true
                }
                // True consumes the search action. Any other IME action returns false and is left
                // to default handling.
                result
            }
        }
    }

    init {
        setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        setInputType(InputType.TEXT)
    }

    override fun createViewBinding(): ViewComponentsFieldSearchBinding {
        return ViewComponentsFieldSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun ViewComponentsFieldSearchBinding.bindViews() {
        setComponentInputField(
            null,
            containerLayout,
            null,
            clearIcon
        )
    }
}
