/*
 * A password field that starts masked and has a text link that toggles between masked and plain
 * display. The init block sets the password input type and wires the toggle. Each tap flips
 * passwordVisible, swaps the transformation method and the link's show/hide label, and moves the
 * cursor to the end.
 */
package module.libraries.widget.field

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import input.InputType
import module.libraries.widget.databinding.ViewComponentsFieldPassBinding
import ui.password.PasswordMaskTransformation
import resources.StringResources

class WidgetFieldPass @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractFieldView<ViewComponentsFieldPassBinding>(context, attrs, defStyleAttr) {

    /**
     * False means masked. It starts false to match the PasswordMaskTransformation set in
     * setEventListener.
     */
    private var passwordVisible = false
    override val editText: AppCompatEditText
        get() = viewBinding.editText

    init {
        setInputType(InputType.PASSWORD)
        setEventListener(viewBinding)
    }

    private fun setEventListener(binding: ViewComponentsFieldPassBinding) {
        editArea.transformationMethod = PasswordMaskTransformation()
        binding.visibilityText.setOnClickListener {
            passwordVisible = !passwordVisible
            // HideReturnsTransformationMethod shows the characters as typed. A fresh
            // PasswordMaskTransformation is created each time the field is masked again.
            editArea.transformationMethod =
                if (passwordVisible) HideReturnsTransformationMethod.getInstance() else PasswordMaskTransformation()
            binding.visibilityText.setText(if (passwordVisible) StringResources.cu_textfield_password_hide_link else StringResources.cu_textfield_password_show_link)
            // Puts the cursor after the last character once the display changes. For example, with
            // 8 characters the selection becomes 8.
            setSelection(editArea.length())
        }
    }

    override fun createViewBinding(): ViewComponentsFieldPassBinding {
        return ViewComponentsFieldPassBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun ViewComponentsFieldPassBinding.bindViews() {
        setComponentInputField(
            labelText,
            areaLayout,
            errorLabel
        )
    }
}
