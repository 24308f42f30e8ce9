/*
 * A text entry field with a scanner icon beside it, built on AbstractFieldView from its own
 * inflated layout and set to plain text input. The scanner icon only acts once setScannerListener
 * is called.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import input.InputType
import module.libraries.widget.databinding.ViewComponentsFieldIdBinding

class WidgetFieldId @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractFieldView<ViewComponentsFieldIdBinding>(context, attrs, defStyleAttr) {

    override val editText: AppCompatEditText
        get() = viewBinding.editText


    init {
        setInputType(InputType.TEXT)
    }

    /**
     * Each call replaces the icon's click handler. On a tap, the edit text takes focus first and
     * then the listener gets the tapped icon view.
     */
    fun setScannerListener(listener: (View) -> Unit) {
        viewBinding.scannerIcon.setOnClickListener {
            viewBinding.editText.requestFocus()
            listener.invoke(it)
        }
    }

    override fun createViewBinding(): ViewComponentsFieldIdBinding {
        return ViewComponentsFieldIdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun ViewComponentsFieldIdBinding.bindViews() {
        setComponentInputField(
            labelView,
            areaLayout,
            errorLabel,
            clearButton,
            counterLabel
        )
    }
}
