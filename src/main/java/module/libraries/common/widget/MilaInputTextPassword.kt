/*
 * A password input built from an inflated layout holding a label, an edit box, a show/hide toggle,
 * a left icon, a logo, and error and helper lines. At construction the XML attributes are read
 * once into the child views, then the focus, space and error-clearing watchers are attached and
 * the TypedArray is recycled. After that the field starts masked. The error state decides the edit
 * box background (error, focused or normal style) and which of the error and helper lines is
 * visible. The space filter and the error-clearing watcher both write the error line, so the order
 * they are registered in matters.
 */
package module.libraries.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import module.libraries.common.databinding.MilaInputTextPasswordBinding
import app.resources3.ResourceIds
import app.resources3.StringRes
import app.resources3.Styleable

class MilaInputTextPassword @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private val binding: MilaInputTextPasswordBinding
    /**
     * Held only between readAttributes and recycleAttributes; it must not be read after recycling.
     */
    private var styledAttributes: TypedArray? = null
    /**
     * Tracks which transformation method is on the edit box; togglePasswordVisibility always
     * changes both together.
     */
    private var passwordVisible = false

    init {
        binding = MilaInputTextPasswordBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
        initView(context, attrs)
    }

    private fun applyHintAttributes(editText: AppCompatEditText, styledAttr: TypedArray) {
        val hint = styledAttr.getString(Styleable.MilaInputText_android_hint)
        // When no hint color is set this falls back to 0, which as a color int is fully
        // transparent.
        val hintColor = styledAttr.getColor(Styleable.MilaInputText_android_textColorHint, 0)
        editText.setHint(hint)
        editText.setHintTextColor(hintColor)
    }

    private fun applyInputAttributes(editText: AppCompatEditText, styledAttr: TypedArray) {
        // Without android:inputType the field defaults to a text password input type.
        val inputType = styledAttr.getInt(
            Styleable.MilaInputText_android_inputType,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
        )
        editText.inputType = inputType
        editText.typeface = binding.editValue.typeface
    }

    private fun applyMaxLength(editText: AppCompatEditText, styledAttr: TypedArray) {
        val maxLength = styledAttr.getInt(Styleable.MilaInputText_android_maxLength, 0)
        // 0 is the default and means no limit. For example, a maxLength of 8 installs a single
        // LengthFilter(8), which replaces any filters already on the field.
        if (maxLength > 0) {
            editText.filters = arrayOf(
                InputFilter.LengthFilter(maxLength),
            )
        }
    }

    private fun applyTextAttribute(editText: AppCompatEditText, styledAttr: TypedArray) {
        val text = styledAttr.getString(Styleable.MilaInputText_android_text)
        // Runs after the space filter is attached in readAttributes, so XML text containing spaces
        // is stripped at once and raises the space error.
        editText.setText(text)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        // Order matters: the attributes are read and the field is filled before the listeners are
        // added, and the TypedArray is recycled only after that. Setting the masking last makes
        // the field start hidden whatever android:inputType was given.
        readAttributes(attrs)
        setupListeners()
        recycleAttributes()
        binding.editValue.apply {
            passwordVisible = false
            transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        // No default style attribute or style resource is passed, so values come only from the XML
        // attributes and the theme.
        val a = context.obtainStyledAttributes(
            attrs,
            Styleable.MilaInputText,
            0,
            0,
        )
        styledAttributes = a
        a.run {
            setLabel(getString(Styleable.MilaInputText_milaLabel))
            // setError runs before setHelper because a null error also hides the helper line;
            // setHelper then sets the helper's visibility from its own attribute.
            setError(getString(Styleable.MilaInputText_milaError))
            setHelper(getString(Styleable.MilaInputText_milaHelper))
            setLeftIcon(getDrawable(Styleable.MilaInputText_milaLeftIcon))
            setLogo(getDrawable(Styleable.MilaInputText_milaLogo))
        }
        // These watchers are added before the error-clearing watcher in setupListeners, so on each
        // text change the space filter runs first.
        setupFocusListener()
        setupSpaceFilter()

        binding.editValue.apply {
            applyInputAttributes(this@apply, a)
            applyTextAttribute(this@apply, a)
            applyHintAttributes(this@apply, a)
            applyMaxLength(this@apply, a)
        }
    }

    private fun setupListeners() {
        // Tambahkan TextWatcher untuk auto-clear error saat user mengetik
        binding.editValue.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Clears the error on any edit without a space. Text containing a space is
                    // skipped, so the space error set by the space filter for the same edit stays
                    // shown.
                    if (s?.contains(" ") != true) setError("")
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )

        // Toggle password visibility
        binding.togglePassword.setOnClickListener {
            togglePasswordVisibility()
        }
    }

    private fun recycleAttributes() {
        styledAttributes?.recycle()
    }

    private fun togglePasswordVisibility() {
        binding.editValue.apply {
            if (passwordVisible) {
                passwordVisible = false
                transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                passwordVisible = true
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the text after the transformation method is
            // swapped.
            setSelection(length())
        }

        // Update toggle button text
        if (passwordVisible) {
            binding.togglePassword.text = context.getString(StringRes.toogle_hide)
        } else {
            binding.togglePassword.text = context.getString(StringRes.toogle_show)
        }
    }

    // Getter methods
    fun getEditText(): AppCompatEditText = binding.editValue

    fun getError(): String = binding.textError.text.toString()

    fun getHelper(): String = binding.textHelper.text.toString()

    fun getHint() = binding.editValue.hint

    fun getHintColor(): ColorStateList = binding.editValue.hintTextColors

    fun getLabel(): String = binding.textLabel?.text.toString()

    fun getLeftIconView(): AppCompatImageView = binding.iconLeft

    fun getLogoView(): AppCompatImageView = binding.imageLogo

    fun getText(): String = binding.editValue.text.toString()

    fun setupFocusListener() {
        // Swaps the edit box background between the focused and normal styles on every focus
        // change.
        binding.editValue.setOnFocusChangeListener { _, _ ->
            val style = if (binding.editValue.isFocused) {
                ResourceIds.input_text_style_focused
            } else {
                ResourceIds.input_text_style_normal
            }
            binding.layoutEditText.setBackgroundResource(style)
        }
    }

    fun setupSpaceFilter() {
        binding.editValue.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val text = s.toString()

                    if (text.isNotEmpty()) {
                        if (text.contains(" ")) {
                            // Strips every space and sets the text again. setText re-enters both
                            // watchers with the spaceless text, which ends the recursion after one
                            // level. The error-clearing watcher clears the error on that pass, so
                            // setError below must come after setText. Example: typing a space
                            // after "ab" gives "ab " → "ab", with the cursor at the end and the
                            // space error shown.
                            val noSpaceText = getEditText().text.toString().replace(" ", "", true)
                            getEditText().setText(noSpaceText)
                            getEditText().setSelection(getEditText().text.toString().length)
                            setError(context.getString(StringRes.error_space_is_not_allowed))
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    fun setError(error: String?) {
        // A null or empty value clears the error: the background returns to the focused or normal
        // style and the error line is hidden. Any other text is shown with the error background.
        val visibility = if (error.isNullOrEmpty()) {
            val style = if (binding.editValue.isFocused) {
                ResourceIds.input_text_style_focused
            } else {
                ResourceIds.input_text_style_normal
            }
            binding.layoutEditText.setBackgroundResource(style)
            View.GONE
        } else {
            binding.textError.text = error
            binding.layoutEditText.setBackgroundResource(ResourceIds.input_text_style_error)
            View.VISIBLE
        }

        binding.textError.visibility = visibility
        // Helper text is shown only when the error is cleared with an empty string
        binding.textHelper.visibility = if (error != "") {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setHelper(helper: String?) {
        // Null or empty hides the helper line but leaves its previous text in the view.
        val visibility = if (helper.isNullOrEmpty()) {
            View.GONE
        } else {
            binding.textHelper.text = helper
            View.VISIBLE
        }
        binding.textHelper.visibility = visibility
    }

    fun setHint(text: String) = binding.editValue.setHint(text)

    fun setHintColor(hintColor: Int) = binding.editValue.setHintTextColor(hintColor)

    fun setIsNumberOnly(maxChar: Int) {
        // Rejects a whole inserted chunk if any character in it is not a digit: returning "" drops
        // it, returning null keeps it as typed. Example: pasting "12a" inserts nothing, while
        // "123" inserts all three digits.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }

        // This array replaces every filter on the field, including an android:maxLength filter, so
        // maxChar becomes the only length limit.
        val combinedFilters = arrayOf(
            filter,
            InputFilter.LengthFilter(maxChar),
        )

        binding.editValue.filters = combinedFilters
    }

    fun setLabel(label: String?) {
        // Null or empty hides the label but leaves its old text in place.
        val visibility = if (label.isNullOrEmpty()) {
            View.GONE
        } else {
            binding.textLabel.text = label
            View.VISIBLE
        }
        binding.textLabel.visibility = visibility
    }

    fun setLeftIcon(drawable: Drawable?) {
        val visibility = if (drawable != null) {
            binding.iconLeft.setImageDrawable(drawable)
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.iconLeft.visibility = visibility
    }

    fun setLogo(drawable: Drawable?) {
        val visibility = if (drawable != null) {
            binding.imageLogo.setImageDrawable(drawable)
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.imageLogo.visibility = visibility
    }

    fun setText(text: String) = binding.editValue.setText(text)
}
