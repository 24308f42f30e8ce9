/*
 * Builds a labelled text field from an inflated binding: a label, an edit field inside a box whose
 * background drawable shows the state, an optional left icon, right icon button and logo, and
 * helper and error texts. The constructor inflates the binding, applies the XML attributes through
 * the same public setters a caller would use, adds the text and click listeners, and then recycles
 * the attribute array. Because of that order, the listeners never see the initial text. The error
 * property sets the box background and picks whether the helper or the error text shows. The text
 * watcher, clear button and focus listener all write back into error, and the right button's
 * behaviour rests on two shared flags, isAllowClearText and rightIconVisible.
 */
package module.libraries.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import module.libraries.common.R
import module.libraries.common.databinding.MilaInputTextBinding

/**
 * Mila text field widget.
 */
class MilaInputText : ConstraintLayout {

    /**
     * Exposes the inner edit field, so callers can add their own listeners or filters next to the
     * ones installed here.
     */
    val editText: AppCompatEditText
        get() = viewBinding.editValue

    /**
     * Reads the error view's text, so the getter returns an empty string rather than null when no
     * error is set.
     */
    var error: String?
        get() = viewBinding.textError.text.toString()
        set(error) {
            // Clears the old message first, so the view never keeps a stale error when the new
            // value is empty.
            viewBinding.textError.text = ""
            if (error.isNullOrEmpty()) {
                viewBinding.layoutEditText.setBackgroundResource(
                    if (viewBinding.editValue.isFocused) {
                        R.drawable.input_text_style_focused
                    } else {
                        R.drawable.input_text_style_normal
                    }
                )
                // The helper is read back from its own view here. In applyAttributes, error is
                // assigned before helper, so this visibility is replaced right away by the helper
                // setter.
                viewBinding.textHelper.visibility =
                    if (!helper.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBinding.textError.visibility = View.GONE
            } else {
                viewBinding.textError.text = error
                // A non-empty error always wins over focus when the setter runs. The helper is
                // hidden so that the error text takes its place.
                viewBinding.layoutEditText.setBackgroundResource(
                    R.drawable.input_text_style_error
                )
                viewBinding.textHelper.visibility = View.GONE
                viewBinding.textError.visibility = View.VISIBLE
            }
        }

    var helper: String?
        get() = viewBinding.textHelper.text.toString()
        set(helper) {
            // A null or empty helper only hides the view. The old text stays in place, and the
            // getter still returns it.
            if (!helper.isNullOrEmpty()) {
                viewBinding.textHelper.text = helper
            }
            viewBinding.textHelper.isVisible = !helper.isNullOrEmpty()
        }

    var text: String
        get() = viewBinding.editValue.text.toString()
        set(value) {
            viewBinding.editValue.setText(value)
        }

    var label: String?
        get() = viewBinding.textLabel.text.toString()
        set(label) {
            // Same rule as helper: an empty label hides the view but keeps its previous text.
            if (!label.isNullOrEmpty()) {
                viewBinding.textLabel.text = label
            }
            viewBinding.textLabel.isVisible = !label.isNullOrEmpty()
        }

    /**
     * Remembers the right icon visibility the caller asked for. afterTextChanged restores it when
     * clearing is off.
     */
    private var rightIconVisible = true

    val leftIconView: AppCompatImageView
        get() = viewBinding.iconLeft

    /**
     * When true, the right button works as a clear button and is shown only while the field holds
     * text.
     */
    private var isAllowClearText = true

    val hintColor: ColorStateList
        get() = viewBinding.editValue.hintTextColors

    val rightIconView: AppCompatImageButton
        get() = viewBinding.buttonIconRight

    val logoView: AppCompatImageView
        get() = viewBinding.imageLogo

    private lateinit var viewBinding: MilaInputTextBinding
    private var styledAttributes: TypedArray? = null

    /**
     * This is the only constructor, and it needs an AttributeSet, so the widget is meant to be
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    fun setRightIconVisibility(visible: Boolean) {
        rightIconVisible = visible
        viewBinding.buttonIconRight.isVisible = rightIconVisible
    }

    fun setLeftIconVisibility(visible: Boolean) {
        viewBinding.iconLeft.isVisible = visible
    }

    /**
     * The click handler also checks isAllowClearText, so clearing stays blocked even if the button
     * is still clickable.
     */
    fun setCanClearText(canCls: Boolean) {
        // Set true/false click on the clear button
        viewBinding.buttonIconRight.isClickable = canCls
        isAllowClearText = canCls
    }

    fun setLeftIcon(drawable: Drawable?) {
        if (drawable != null) {
            viewBinding.iconLeft.setImageDrawable(drawable)
        }

        // A null drawable hides the icon view and keeps the old image. In applyAttributes, the
        // visibility attribute is applied afterwards and has the final say.
        viewBinding.iconLeft.isVisible = drawable != null
    }

    fun setRightIcon(drawable: Drawable?) {
        if (drawable != null) {
            viewBinding.buttonIconRight.setImageDrawable(drawable)
        }
    }

    fun setLogo(drawable: Drawable?) {
        if (drawable != null) {
            viewBinding.imageLogo.setImageDrawable(drawable)
        }

        viewBinding.imageLogo.isVisible = drawable != null
    }

    /**
     * The digit filter rejects a whole insertion that holds any non-digit. Pasting "12a" inserts
     * nothing, while "123" is kept because null accepts the source as it is. This replaces the
     * whole filter array, including any max length set from XML.
     */
    fun setIsNumberOnly(maxLength: Int) {
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return@InputFilter ""
                }
            }
            return@InputFilter null
        }

        viewBinding.editValue.filters = arrayOf(filter, InputFilter.LengthFilter(maxLength))
    }

    fun setFocus(editable: Boolean) {
        viewBinding.editValue.isFocusable = editable
    }

    fun setHintColor(color: Int) {
        viewBinding.editValue.setHintTextColor(color)
    }

    /**
     * A height of 0 or less keeps the layout height. This is also what happens when the milaHeight
     * attribute is absent, because its default is 0. Reassigning layoutParams makes the new height
     * take effect.
     */
    fun setFormHeight(height: Int) {
        if (height > 0) {
            viewBinding.editValue.layoutParams =
                    viewBinding.editValue.layoutParams.also { it.height = height }
        }
    }

    fun setHint(text: String) {
        viewBinding.editValue.hint = text
    }

    /**
     * The background follows only the enabled state here, so it overwrites any error style that
     * was showing.
     */
    fun setEnable(isEnable: Boolean) {
        viewBinding.editValue.isEnabled = isEnable
        if (isEnable) {
            viewBinding.layoutEditText.setBackgroundResource(
                R.drawable.input_text_style_normal
            )
        } else {
            viewBinding.layoutEditText.setBackgroundResource(
                R.drawable.input_text_style_disable
            )
        }
    }

    /**
     * Setting empty text fires the watcher, which already clears the error and hides the clear
     * button. The explicit reset here also covers a field that was already empty.
     */
    private fun clearText() {
        viewBinding.editValue.setText("")
        error = ""
    }

    fun getHint(): CharSequence? = viewBinding.editValue.hint

    /**
     * The listeners are added after the attributes are applied, so the initial setText from
     * android:text neither clears the error nor toggles the right button. The recycle has to come
     * last because applyAttributes reads from the array throughout.
     */
    private fun initView(context: Context, attrs: AttributeSet) {
        val inflater = LayoutInflater.from(context)
        viewBinding = MilaInputTextBinding.inflate(inflater, this, true)

        applyAttributes(attrs)
        setupListeners()
        recycleAttributes()
    }

    private fun applyAttributes(attrs: AttributeSet) {
        // The array is kept in styledAttributes so that recycleAttributes can free it after
        // initView. This local shadows the AttributeSet parameter.
        val attrs: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MilaInputText, 0, 0
        ).also { styledAttributes = it }

        label = attrs.getString(
            R.styleable.MilaInputText_milaLabel
        )

        error = attrs.getString(
            R.styleable.MilaInputText_milaError
        )

        helper = attrs.getString(
            R.styleable.MilaInputText_milaHelper
        )

        setLeftIcon(
            attrs.getDrawable(
                R.styleable.MilaInputText_milaLeftIcon
            )
        )

        // The default is false, so a left icon set in XML stays hidden unless
        // milaLeftIconVisibility is true. The same holds for the right icon below.
        setLeftIconVisibility(
            attrs.getBoolean(
                R.styleable.MilaInputText_milaLeftIconVisibility,
                false
            )
        )

        setRightIcon(
            attrs.getDrawable(
                R.styleable.MilaInputText_milaRightIcon
            )
        )

        setRightIconVisibility(
            attrs.getBoolean(
                R.styleable.MilaInputText_milaRightIconVisibility,
                false
            )
        )

        setLogo(
            attrs.getDrawable(
                R.styleable.MilaInputText_milaLogo
            )
        )

        setCanClearText(
            attrs.getBoolean(
                R.styleable.MilaInputText_milaCanClearText,
                true
            )
        )

        setFocus(
            attrs.getBoolean(
                R.styleable.MilaInputText_milaFocusable,
                true
            )
        )

        setFormHeight(
            attrs.getDimensionPixelSize(
                R.styleable.MilaInputText_milaHeight, 0
            )
        )

        setEnable(
            attrs.getBoolean(
                R.styleable.MilaInputText_milaEnable,
                true
            )
        )

        // The focus listener is installed here, which replaces any earlier focus-change listener
        // on the edit field.
        setupFocusListener()

        // Apply EditText attributes
        viewBinding.editValue?.let { editText ->
            applyInputType(editText, attrs)
            applyText(editText, attrs)
            applyHint(editText, attrs)
            applyGravity(editText, attrs)
            applyMaxLength(editText, attrs)
        }
    }

    private fun applyInputType(editText: AppCompatEditText, attrs: TypedArray) {
        // With no android:inputType, the field falls back to plain text input.
        val inputType = attrs.getInt(
            R.styleable.MilaInputText_android_inputType,
            InputType.TYPE_CLASS_TEXT
        )
        editText.inputType = inputType
    }

    private fun applyText(editText: AppCompatEditText, attrs: TypedArray) {
        val text = attrs.getString(
            R.styleable.MilaInputText_android_text
        )
        // A missing attribute gives null, which leaves the field empty.
        editText.setText(text)
    }

    private fun applyHint(editText: AppCompatEditText, attrs: TypedArray) {
        val hint = attrs.getString(
            R.styleable.MilaInputText_android_hint
        )
        // With no android:textColorHint, the hint colour is transparent, so the hint is not
        // visible.
        val hintColor = attrs.getColor(
            R.styleable.MilaInputText_android_textColorHint,
            Color.TRANSPARENT
        )
        editText.hint = hint
        editText.setHintTextColor(hintColor)
    }

    private fun applyGravity(editText: AppCompatEditText, attrs: TypedArray) {
        editText.gravity = attrs.getInt(
            R.styleable.MilaInputText_android_gravity,
            Gravity.START
        )
    }

    /**
     * A missing or zero maxLength leaves the existing filters as they are. A positive value
     * replaces the whole filter array with one LengthFilter.
     */
    private fun applyMaxLength(editText: AppCompatEditText, attrs: TypedArray) {
        val maxLength = attrs.getInt(
            R.styleable.MilaInputText_android_maxLength, 0
        )
        if (maxLength > 0) {
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    private fun setupListeners() {
        viewBinding.editValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error, which also puts back the helper and the focused or
                // normal background.
                error = ""
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: typing into an empty field shows the clear button, and deleting the
                // last character hides it again.
                if (isAllowClearText) {
                    viewBinding.buttonIconRight.visibility = if (s.toString().isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    // With clearing off, the remembered visibility is reapplied after every edit.
                    setRightIconVisibility(rightIconVisible)
                }
            }
        })

        // Add handler when user click on the clear button
        viewBinding.buttonIconRight.setOnClickListener { view ->
            if (isAllowClearText) {
                clearText()
            }
        }
    }

    // Add watcher to prevent space is used
    fun setupSpaceWatcher() {
        // Can be called at any time. This watcher runs after the one from setupListeners because
        // it is added later.
        viewBinding.editValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val inputString = charSequence.toString()
                if (inputString.length > 0) {
                    if (inputString.contains(" ")) {
                        // Rewriting the text starts a nested change, and in that change the first
                        // watcher clears error. For example, "ab c" becomes "abc" with the cursor
                        // at 3.
                        viewBinding.editValue.setText(
                            viewBinding.editValue.text.toString().replace(" ", "", true)
                        )
                        viewBinding.editValue.setSelection(viewBinding.editValue.text.toString().length)
                        // The message is set after the nested setText, so the error that was
                        // cleared during the rewrite is shown again and stays visible.
                        error = context.getString(
                            R.string.error_space_is_not_allowed
                        )
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Frees the array obtained in applyAttributes. It must not be read after this call.
     */
    private fun recycleAttributes() = styledAttributes?.recycle()

    // Update the background style when the focus changes
    fun setupFocusListener() {
        viewBinding.editValue.setOnFocusChangeListener { v, hasFocus ->
            val styleId = when {
                // Focus takes precedence over an error. On gaining focus, the box shows the
                // focused style even when an error is set, and on losing focus the error style
                // comes back if the error text is not blank.
                viewBinding.editValue.isFocused -> {
                    // Focused style
                    R.drawable.input_text_style_focused
                }
                !error.isNullOrBlank() -> {
                    // Error style
                    R.drawable.input_text_style_error
                }
                else -> {
                    // Normal style
                    R.drawable.input_text_style_normal
                }
            }

            viewBinding.layoutEditText.setBackgroundResource(styleId)
        }
    }
}
