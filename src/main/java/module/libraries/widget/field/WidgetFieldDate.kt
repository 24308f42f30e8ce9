/*
 * A read-only date field that binds a label, an input area and an error label. It takes no typed
 * input. Instead, a caller-supplied listener is attached to both the input area and the edit area,
 * and that listener runs only while the field is enabled.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import module.libraries.widget.databinding.ViewComponentsFieldDateBinding

class WidgetFieldDate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractFieldView<ViewComponentsFieldDateBinding>(context, attrs, defStyleAttr) {

    init {
        makeReadOnly()
    }

    override fun createViewBinding(): ViewComponentsFieldDateBinding {
        return ViewComponentsFieldDateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupViews(binding: ViewComponentsFieldDateBinding) {
        binding.let {
            bindViews(
                it.labelView,
                it.areaLayout,
                it.errorLabel
            )
        }
    }

    override val editText: AppCompatEditText
        get() = viewBinding.editText

	fun setOpenCalendarListener(listener: (View) -> Unit) {
		// Wraps the listener so taps on a disabled field do nothing. isEnabled is read at tap
		// time, not when the listener is set.
		val clickListener: (View) -> Unit = {
			if (isEnabled) listener(it)
		}
        // inputArea may be null. In that case only editArea receives clicks.
        inputArea?.setOnClickListener(clickListener)
        editArea.setOnClickListener(clickListener)
    }
}
