/*
 * Abstract ConstraintLayout base for text input fields: a subclass supplies a ViewBinding and, in
 * bind(), registers its child views through setComponentInputField. Construction binds, installs
 * the text watcher, clear button and focus listener, and only then applies XML attributes to the
 * registered views. Edits flow from the watcher to onTextChanged and String.validate, which hand
 * the text, validator and listener to validateInput; read-only fields are checked through
 * validateValue when text is set in code. Focus, enable and message changes each pick a
 * FieldState, and applyState maps it to a background on inputArea. Only the text string is saved
 * and restored.
 */
package module.libraries.widget.field

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.Selection
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import module.libraries.widget.R
import module.libraries.widget.extension.hide
import module.libraries.widget.extension.obtainAttributes
import module.libraries.widget.extension.validateInput
import module.libraries.widget.extension.validateValue
import module.libraries.widget.extension.visibleIf
import module.libraries.widget.extension.watchTextChange
import module.libraries.widget.field.contract.ErrorableField
import module.libraries.widget.field.contract.FieldValidator
import module.libraries.widget.field.contract.TextChangeListener
import module.libraries.widget.field.keyboard.KeyboardType
import module.libraries.widget.field.model.TextChange
import module.libraries.widget.field.model.ValidationError
import module.libraries.widget.field.state.FieldState
import module.libraries.widget.field.state.FieldState.DefaultState
import module.libraries.widget.field.state.FieldState.DisabledState
import module.libraries.widget.field.state.FieldState.FocusedState
import module.libraries.widget.field.state.FieldState.UnfocusedState
import java.util.TreeMap

abstract class WidgetFieldBase<Binding : ViewBinding>
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), ErrorableField, TextChangeListener {

    /**
     * Called on the first viewBinding access, which happens inside this class's init block, before
     * the subclass's own property initializers have run.
     */
    abstract fun createBinding(): Binding

    /**
     * Lazy, so the binding is built once; initViews triggers it during construction.
     */
    private val binding: Binding by lazy { createBinding() }

    val viewBinding get() = binding

    /**
     * Default of 48 matches the attribute default, so the counter reads "0/48" until setMaxLength
     * replaces both this value and the length filter.
     */
    internal var maxLengthField: Int = 48
    /**
     * Set to true by the watcher once any text appears; this class never resets it.
     * applyComputedStateAccordingTo uses it so that an untouched field is not shown in the error
     * style.
     */
    var alreadyFilled = false
    /**
     * These view references stay null until setComponentInputField runs. Every use goes through a
     * safe call, so setters called earlier only store their value.
     */
    internal var counterIndicator: AppCompatTextView? = null
    internal var inputArea: ConstraintLayout? = null
    var editArea: AppCompatEditText? = null

    private var defaultText: String = ""
    /**
     * Set by setEnabled or setFieldEnabled; separate from disabled, which only gates the text
     * watcher.
     */
    private var enabled = true
    /**
     * Written only through setValid and read when focus is lost.
     */
    private var valid = false
    private var inputType = KeyboardType.Normal.inputType
    private var label = ""
    private var hint = ""
    private var errorMessage = ""
    private var helperMessage = ""
    private var imeOptions = EditorInfo.IME_ACTION_DONE
    private var messageArea: AppCompatTextView? = null
    private var clearActionView: AppCompatImageView? = null
    private var mandatory = false
    private var onFocusChangeListener: ((Boolean) -> Unit)? = null
    private var textChangedListener: ((String) -> Unit)? = null
    private var validator: FieldValidator? = null
    private var validityCheck: ((String) -> Boolean)? = null
    private var labelArea: AppCompatTextView? = null
    /**
     * Keyed by filter class name, so a new filter of the same class replaces the old one;
     * setMaxLength(10) then setMaxLength(20) leaves a single LengthFilter(20). Iteration follows
     * sorted class names.
     */
    private val inputFilters = TreeMap<String, InputFilter>()
    /**
     * Kept by the focus listener and setFieldHasFocus; applyEnabledState reads it to prefer
     * FocusedState.
     */
    private var fieldHasFocus = false
    private var readOnly = false

    /**
     * Listener triggered when user choose clear action
     */
    private var clearListener: (() -> Unit)? = null

    /**
     * Listener triggered when user choose clear action
     */
    fun setClearListener(clearListener: () -> Unit) {
        this.clearListener = clearListener
    }

    /**
     * When true and the field is editable, the watcher skips counter, clear button and validation
     * and only calls notifyTextChanged.
     */
    private var disabled = false

    /**
     * initViews must run first: readAttributes pushes label, hint, filters and messages into views
     * that are registered during bind, and the setters do not re-apply stored values later.
     */
    init {
        initViews()
        readAttributes(attrs, defStyleAttr)
    }

    private fun setupClearAction() {
        // A click clears through setText, so cursor handling and read-only validation still run,
        // and the listener fires afterwards. The button starts hidden.
        clearActionView?.run {
            setOnClickListener {
                clearText()
                clearListener?.invoke()
            }
            hide()
        }
    }

    private fun setupFocusListener() {
        // The user callback runs first, then the background state is recomputed. The clear button
        // shows only while the field is focused and not empty.
        editArea?.setOnFocusChangeListener { _, hasFocus ->
            this.onFocusChangeListener?.invoke(hasFocus)
            applyComputedStateAccordingTo(hasFocus)
            updateClearVisibility(hasFocus, editArea?.text.toString())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupTextWatcher() {
        // The lambda receiver is the TextChange (text, start, before, count) for this edit.
        editArea?.watchTextChange {
            if (text.isNotEmpty()) alreadyFilled = true
            // Editable and not disabled: with 5 characters and max 48 the counter shows "5/48",
            // the clear button follows isFieldEnabled rather than focus, and the text is
            // validated. Disabled but editable: the change is only forwarded. Read-only: nothing
            // runs beyond the alreadyFilled flag.
            if (!disabled && !isReadOnly) {
                counterIndicator?.text = "${text.length}/$maxLengthField"
                updateClearVisibility(isFieldEnabled, text)
                onTextChanged(this)
                // Re-applies the cursor at the edit area's current selection start.
                editArea?.let { setSelection(it.selectionStart) }
            } else if (disabled && !isReadOnly) {
                notifyTextChanged(
                    TextChange(
                        text,
                        start,
                        before,
                        count
                    )
                )
            }
        }
    }

    /**
     * With null attrs nothing is applied and the field defaults remain.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray =
                this.obtainAttributes(attrs, R.styleable.widget_field_attributes, defStyleAttr)
            setLabel(typedArray.getString(R.styleable.widget_field_attributes_fieldLabel) ?: "")
            setHint(typedArray.getString(R.styleable.widget_field_attributes_fieldHint) ?: "")
            setMaxLength(
                typedArray.getInteger(
                    R.styleable.widget_field_attributes_fieldMaxLength,
                    48
                )
            )
            setInputType(
                typedArray.getInteger(
                    R.styleable.widget_field_attributes_fieldInputType,
                    KeyboardType.Normal.inputType
                )
            )
            setIMEOptions(
                typedArray.getInteger(
                    R.styleable.widget_field_attributes_fieldAction,
                    EditorInfo.IME_ACTION_DONE
                )
            )
            val error = typedArray.getString(R.styleable.widget_field_attributes_fieldError) ?: ""
            val helper = typedArray.getString(R.styleable.widget_field_attributes_fieldHelper) ?: ""
            // setMessage also forces mandatory to true; setMandatory runs after it so the
            // fieldMandatory attribute, default false, has the final say. Swapping the two calls
            // would make every field with attributes mandatory.
            setMessage(Pair(error, helper))
            setCounterIndicatorVisible(
                typedArray.getBoolean(
                    R.styleable.widget_field_attributes_fieldShowCounterIndicator,
                    true
                )
            )
            setMandatory(
                typedArray.getBoolean(
                    R.styleable.widget_field_attributes_fieldMandatory,
                    false
                )
            )
            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    private fun initViews() {
        viewBinding.bind()
        initListeners()
    }

    /**
     * Used when an error or custom message is shown: an enabled field gets DefaultState, which
     * applyState draws with the error background, and a disabled field gets the disabled
     * background.
     */
    private fun applyDisabledState() {
        messageArea?.isEnabled = false
        applyState(if (enabled) DefaultState else DisabledState)
    }

    /**
     * Priority is focused, then enabled and unfocused, then disabled.
     */
    private fun applyEnabledState() {
        messageArea?.isEnabled = true
        applyState(
            when {
                fieldHasFocus -> FocusedState
                enabled -> UnfocusedState
                else -> DisabledState
            }
        )
    }

    /**
     * The error-style DefaultState appears only on blur of a mandatory, invalid field that has
     * held text. Example: type a character, delete it, tab away with valid false and the field
     * shows the error background; a field never typed into shows UnfocusedState.
     */
    private fun applyComputedStateAccordingTo(hasFocus: Boolean) {
        this.fieldHasFocus = hasFocus
        val state = when {
            !hasFocus && !valid && alreadyFilled && mandatory -> DefaultState
            hasFocus -> FocusedState
            else -> UnfocusedState
        }
        applyState(state)
    }

    /**
     * Builds the array in the map's key order.
     */
    private fun getInputFilters(): Array<InputFilter> {
        var filters = arrayOf<InputFilter>()
        for (filter in inputFilters.values) {
            filters += filter
        }
        return filters
    }

    /**
     * Visible only when the flag is true and there is text; empty text always hides the button.
     */
    private fun updateClearVisibility(isNeededShowing: Boolean, charSequence: CharSequence) {
        clearActionView?.visibility =
            if (isNeededShowing && charSequence.isNotEmpty()) View.VISIBLE else View.GONE
    }

    open fun clearText() {
        setText("")
    }

    /*
     * Override this function to setup custom listener
     */
    protected open fun initListeners() {
        setupTextWatcher()
        setupClearAction()
        setupFocusListener()
    }

    /**
     * True when the edit area is focused or attached to a window; passed to validateInput as the
     * activity flag.
     */
    protected open val isInputActive: Boolean
        get() = editArea?.hasFocus() == true || editArea?.isAttachedToWindow == true

    val isFieldEnabled get() = enabled

    fun setMandatory(isFieldMandatory: Boolean) {
        this.mandatory = isFieldMandatory
    }

    val isReadOnly get() = readOnly

    fun setDisabled(disable: Boolean) {
        this.disabled = disable
    }

    fun setTextChangedListener(listener: (String) -> Unit) {
        this.textChangedListener = listener
    }

    open fun onTextChanged(textChanged: TextChange) {
        textChanged.text.toString().validate()
    }

    /**
     * The else branch covers DefaultState and any other FieldState, all drawn with the error
     * background. The method returns this for chaining.
     */
    open fun applyState(state: FieldState): WidgetFieldBase<Binding> {
        inputArea?.setBackgroundResource(
            when (state) {
                FocusedState -> R.drawable.sp_widget_field_selected
                UnfocusedState -> R.drawable.sp_widget_field_unselected
                DisabledState -> R.drawable.sp_widget_field_disabled
                else -> R.drawable.sp_widget_field_error
            }
        )
        return this as WidgetFieldBase<Binding>
    }

    /**
     * Meant to be called from bind(). Each view defaults to null, and a null view quietly turns
     * off its feature: no counter, no clear button, no messages.
     */
    protected fun setComponentInputField(
        labelArea: AppCompatTextView? = null,
        editArea: AppCompatEditText? = null,
        inputArea: ConstraintLayout? = null,
        messageArea: AppCompatTextView? = null,
        clearAction: AppCompatImageView? = null,
        counterIndicator: AppCompatTextView? = null,
    ): WidgetFieldBase<Binding> {
        this.labelArea = labelArea
        this.messageArea = messageArea
        this.editArea = editArea
        this.inputArea = inputArea
        this.clearActionView = clearAction
        this.counterIndicator = counterIndicator
        return this as WidgetFieldBase<Binding>
    }

    /**
     * Removing the key listener and focus blocks typing. Setting readOnly makes the watcher skip
     * its work and routes validation through validateText.
     */
    protected open fun makeReadOnly() {
        editArea?.run {
            keyListener = null
            isCursorVisible = false
            isClickable = false
            isFocusable = false
        }
        readOnly = true
    }

    fun setCounterIndicatorVisible(isShow: Boolean) {
        counterIndicator?.visibleIf(isShow)
    }

    /**
     * The two conditions cover every value: true shows the error text, false shows the helper
     * text.
     */
    open fun setErrorState(isError: Boolean) {
        when {
            isError -> showErrorMessage()
            !isError -> showHelperMessage()
        }
    }

    /**
     * Does nothing when no message view is registered; otherwise text is set before the state is
     * changed.
     */
    open fun showErrorMessage() {
        messageArea?.let {
            it.text = errorMessage
            applyDisabledState()
        }
    }

    /**
     * The blank text is at once replaced by helperMessage through setErrorState(false), so the
     * field ends up showing its helper text in the enabled state.
     */
    override fun clearError() {
        messageArea?.let {
            it.text = ""
            setErrorState(isError = false)
        }
    }

    open fun setErrorText(errorText: CharSequence) {
        messageArea?.let {
            it.text = errorText
            applyDisabledState()
        }
    }

    open fun showHelperMessage() {
        messageArea?.let {
            it.text = helperMessage
            applyEnabledState()
        }
    }

    /**
     * Runs during construction and must register the child views through setComponentInputField,
     * or every view-backed feature stays inactive.
     */
    protected abstract fun Binding.bind()

    override fun notifyTextChanged(textChanged: TextChange) {
        super.notifyTextChanged(textChanged)
    }

    /**
     * Unlike setText, this does not move the cursor to the end.
     */
    fun setTextValue(textValue: CharSequence) {
        editArea?.setText(textValue)
        validateText(this.getText())
    }

    /**
     * Passes the current text, activity flag, checks, listener and defaultText to the shared
     * validateInput extension.
     */
    protected open fun String.validate() {
        this@WidgetFieldBase.validateInput(
            this,
            isInputActive,
            validityCheck,
            validator,
            textChangedListener,
            defaultText
        )
    }

    /**
     * Editable fields are validated by the watcher through onTextChanged, so this covers only
     * read-only fields.
     */
    protected open fun validateText(text: String) {
        // Read-only fields are skipped by the text watcher, so they are validated here
        if (readOnly) {
            validateValue(text, validityCheck, validator)
        }
    }

    /**
     * The state is assumed to be this class's SavedState. Restoring through setText also moves the
     * cursor to the end and validates read-only fields.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        setText(savedState.data)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        return SavedState(parcelable, editArea?.text.toString())
    }

    /**
     * Child views do not save into the container, so the text comes back only through SavedState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchThawSelfOnly(container)
    }

    /**
     * Writes the parent state and then the text string, and reads them back in that same order.
     */
    private class SavedState : BaseSavedState {
        val data: String

        constructor(parcelable: Parcelable?, data: String) : super(parcelable) {
            this.data = data
        }

        constructor(source: Parcel) : super(source) {
            // A null string read from the parcel becomes an empty string.
            data = source.readString().orEmpty()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeString(data)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    /**
     * The clear button is made visible whenever the field is enabled, even with empty text, until
     * the next watcher or focus update hides it.
     */
    override fun setEnabled(enabled: Boolean) {
        applyState(if (enabled) UnfocusedState else DisabledState)
        editArea?.isEnabled = enabled
        clearActionView?.visibility = if (enabled) View.VISIBLE else View.GONE
        this.enabled = enabled
        labelArea?.setTextColor(Color.parseColor(if (enabled) "#282D31" else "#9CA4AC"))
    }

    /**
     * Only stores the flag, with no view updates; later state choices and the clear-button rule in
     * the watcher read it.
     */
    fun setFieldEnabled(isFieldEnabled: Boolean) {
        this.enabled = isFieldEnabled
    }

    fun setFieldHasFocus(hasFocus: Boolean) {
        this.fieldHasFocus = hasFocus
    }

    fun setFieldMandatory(isFieldMandatory: Boolean) {
        this.mandatory = isFieldMandatory
    }

    fun setFieldReadOnly(isFieldReadOnly: Boolean) {
        this.readOnly = isFieldReadOnly
    }

    open fun setHint(attribute: String) {
        this.hint = attribute
        editArea?.hint = attribute
    }

    open fun setIMEOptions(attribute: Int) {
        imeOptions = attribute
        editArea?.imeOptions = attribute
    }

    /**
     * Merges into the stored filters rather than replacing them, then reinstalls the whole set on
     * the edit area.
     */
    open fun setInputFilters(filters: Array<InputFilter>) {
        filters.forEach { filter ->
            inputFilters[filter.javaClass.name] = filter
        }
        editArea?.filters = getInputFilters()
    }

    open fun setInputType(attribute: Int) {
        this.inputType = attribute
        editArea?.inputType = attribute
    }

    open fun setInputType(keyboardType: KeyboardType) {
        this.inputType = keyboardType.inputType
        editArea?.inputType = this.inputType
    }

    open fun setLabel(attribute: String) {
        label = attribute
        labelArea?.text = attribute
    }

    /**
     * Replaces any previous LengthFilter through the class-name key.
     */
    open fun setMaxLength(attribute: Int) {
        this.maxLengthField = attribute
        setInputFilters(arrayOf(InputFilter.LengthFilter(maxLengthField)))
    }

    /**
     * Besides storing both messages, this marks the field mandatory and shows the helper text, not
     * the error text.
     */
    open fun setMessage(attribute: Pair<String, String>) {
        mandatory = true
        errorMessage = attribute.first
        helperMessage = attribute.second
        messageArea?.text = this.helperMessage
    }

    open fun setMessage(message: ValidationError) {
        message.error
        throw NullPointerException()
    }

    open fun setOnFocusChangeListener(onFocusChangeListener: (Boolean) -> Unit) {
        this.onFocusChangeListener = onFocusChangeListener
    }

    open fun setSelection(index: Int) {
        Selection.setSelection(editArea?.text, index)
    }

    /**
     * The edit area's own setText fires the watcher. Non-empty text then puts the cursor at its
     * end, so "abc" gives position 3.
     */
    open fun setText(textValue: CharSequence) {
        editArea?.run {
            setText(textValue)
            if (editArea?.text.toString().isNotEmpty()) {
                setSelection(editArea?.text.toString().length)
            }
        }
        validateText(text = this.getText())
    }

    override fun setValid(valid: Boolean) {
        this.valid = valid
    }

    open fun getText() = editArea?.text.toString()

}
