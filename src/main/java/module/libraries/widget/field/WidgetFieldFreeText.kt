/*
 * A free-text field with no input handling of its own. It inflates its layout and binds the full
 * set of views: label, area, error, clear button, counter, icon, prefix and suffix.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import module.libraries.widget.databinding.ViewComponentsFieldFreeBinding

class WidgetFieldFreeText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AbstractFieldView<ViewComponentsFieldFreeBinding>(context, attrs, defStyleAttr) {

	override fun createViewBinding(): ViewComponentsFieldFreeBinding {
		return ViewComponentsFieldFreeBinding.inflate(LayoutInflater.from(context), this, true)
	}

	override fun setupViews(binding: ViewComponentsFieldFreeBinding) {
		// Each chained setter adds one more view to the same binding set up by bindViews.
		binding.let {
			bindViews(
				it.labelView,
				it.areaLayout,
				it.errorLabel,
				it.clearButton,
				it.counterLabel
			)
				.setIconAction(it.iconView)
				.setPrefixField(it.prefixView)
				.setSuffixArea(it.suffixView)
		}
	}

	override val editText: AppCompatEditText
		get() = viewBinding.editText
}
