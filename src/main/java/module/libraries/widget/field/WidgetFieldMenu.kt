/*
 * A read-only field that acts as a menu trigger: it has no typing, and taps on its input areas go
 * to a caller-supplied listener. Only the label, area layout and error label are passed to
 * setComponentInputField, so it has no clear button or counter.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import module.libraries.widget.databinding.ViewComponentsFieldMenuBinding

class WidgetFieldMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractFieldView<ViewComponentsFieldMenuBinding>(context, attrs, defStyleAttr) {

    override val editText: AppCompatEditText
        get() = viewBinding.editText

    init {
        makeReadOnly()
    }

    fun setMenuListener(listener: (View) -> Unit) {
        // isEnabled is checked at click time, not when the listener is set. Disabling the field
        // later therefore silences taps without a new call.
        val clickAction: (View) -> Unit = { view -> if (isEnabled) listener.invoke(view) }
        // inputArea is nullable and is skipped when absent. editArea always gets the same action.
        inputArea?.setOnClickListener(clickAction)
        editArea.setOnClickListener(clickAction)
    }

    override fun createViewBinding(): ViewComponentsFieldMenuBinding {
        return ViewComponentsFieldMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun ViewComponentsFieldMenuBinding.bindViews() {
        setComponentInputField(
            labelText,
            areaLayout,
            errorLabel
        )
    }
}
