/*
 * A free-text input field that inflates its layout into itself and hands the label, container,
 * error, icon, prefix and suffix views to AbstractFieldView through chained setters. The base
 * class reaches the inner input through editText.
 */
package module.libraries.common.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import app.ui.ext.setGone
import module.libraries.common.databinding.ItemViewFieldFreeBinding
import module.libraries.widget.field.AbstractFieldView

class MilaWidgetField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractFieldView<ItemViewFieldFreeBinding>(context, attrs, defStyleAttr) {

    override val editText: AppCompatEditText
        get() = viewBinding.editField

    override fun createViewBinding(): ItemViewFieldFreeBinding {
        return ItemViewFieldFreeBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun ItemViewFieldFreeBinding.bindViewBinding() {
        setComponentInputField(labelField, container, errorLabel)
            .setIconAction(iconField)
            .setPrefixField(prefixLabel)
            .setSuffixArea(suffixLabel)
        errorLabel.setGone()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // ViewGroup.setEnabled does not reach child views, so the inner edit text is switched here
        // to keep input in step with this field.
        viewBinding.editField.isEnabled = enabled
    }

}
