/*
 * Provides a base compound text field on ConstraintLayout. Subclasses supply a view binding and
 * the edit text, and register the label, input container, message, clear button and counter views
 * through the setup hooks. Setters push configuration into two view models, one for attributes and
 * one for the text. FieldAttribute and FieldModifier observe these on a main-thread coroutine
 * scope and update the views. Typing runs through a text watcher that refreshes the counter and
 * clear button and then validates, while focus changes and the FormFieldListener callbacks pick a
 * ViewState that sets the container background and message text.
 */
package module.libraries.widget.field

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.Selection
import android.text.method.SingleLineTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import app.field.attribute.FieldAttribute
import app.field.attribute.FieldModifier
import app.ui.bind.setTextOrHide
import app.ui.ext.setGone
import app.ui.ext.obtainStyledAttributes2
import app.ui.ext.setImageResOrHide
import ui.form.input.FormFieldListener
import ui.form.input.FormInputCallbacks
import ui.form.input.TextChangeAware
import java.util.Locale
import app.flags.OptionFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.state2.ViewState
import app.textinput.InputViews
import app.textinput.KeyListenerHolder
import app.textinput.Message
import app.textinput.TextChangeEvent
import util.orDefault
import app.field.input.onTextChanged
import app.field.input.validateAndNotify
import app.field.input.validateField
import app.ui.input.InputViewModel
import app.ui.input.ValidationViewModel
import widget.R

abstract class AbstractFieldView<Binding : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FormFieldListener, TextChangeAware {

    /**
     * While true, the text watcher skips counter, warning and validation work and only forwards
     * each change to notifyTextChanged.
     */
    private var ignoreChanges = false
    private var changeListener: ((String) -> Unit)? = null
    private var validator: FormInputCallbacks? = null
    private var ruleChecker: ((String) -> Boolean)? = null
    private var focusChangeListener: ((Boolean) -> Unit)? = null
    private var clearListener: (() -> Unit)? = null
    private var actionListener: ((View) -> Unit)? = null
    internal var inputArea: ConstraintLayout? = null
    private var messageArea: AppCompatTextView? = null
    private var clearAction: AppCompatImageView? = null
    private var labelArea: AppCompatTextView? = null
    internal var counterIndicator: AppCompatTextView? = null
    private var iconAction: AppCompatImageView? = null
    private var prefixField: AppCompatTextView? = null
    private var suffixArea: AppCompatTextView? = null
    /**
     * Set only by makeReadOnly; a read-only field gets no watcher work, so applyTextRules
     * validates its text instead.
     */
    private var readOnly: Boolean = false
    private var focused: Boolean = false
    /**
     * Becomes true the first time the watcher sees non-empty text and is never reset here;
     * resolveState needs it before showing the Idle background.
     */
    private var touched: Boolean = false
    /**
     * Written only through setValid from outside; resolveState reads it on focus changes.
     */
    private var valid: Boolean = false

    /**
     * Created on first access, which happens in initBinding during the base init block.
     */
    val viewBinding by lazy { createViewBinding() }

    /**
     * Reads the abstract editText during base class initialization, before subclass property
     * initializers have run, so a subclass must provide editText in a form that already works at
     * that point.
     */
    val editArea by lazy { editText }

    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    private val fieldModifierViewModel by lazy { ValidationViewModel() }

    private val fieldModifier by lazy {
        FieldModifier(InputViews.EditAreaViews(editArea), fieldModifierViewModel, scope)
    }

    private val fieldAttributeViewModel by lazy { InputViewModel() }

    /**
     * The constructor receives the current values of messageArea, counterIndicator, labelArea,
     * prefixField and suffixArea at first access. applyAttributes touches this object during init,
     * so views set later through setPrefixField or setSuffixArea do not reach it.
     */
    internal val fieldAttribute by lazy {
        FieldAttribute(
            InputViews.FullInputViews(
                editArea,
                messageArea,
                counterIndicator,
                labelArea,
                prefixField,
                suffixArea
            ),
            fieldAttributeViewModel,
            scope
        )
    }

    protected val defaultLocale: Locale = Locale("in", "ID")

    private var regex: String = ""
    open var prefixText: String = ""
    open var suffixText: String = ""
    private var enabled: Boolean = true

    abstract val editText: AppCompatEditText

    abstract fun createViewBinding(): Binding

    protected open fun setupListeners() {
        bindTextWatcher()
        bindClearAction()
        bindIconAction()
        bindFocusListener()
    }

    /** Registers the binding's views (bindViews/setComponentInputField); subclasses use one of these three hooks. */
    protected open fun setupViews(binding: Binding) {}

    protected open fun Binding.bindViews() {}

    protected open fun Binding.bindViewBinding() {}

    /**
     * The text goes through the view model rather than straight into editArea. Read-only fields
     * are validated afterwards because their watcher does nothing.
     */
    open fun setText(textValue: CharSequence) {
        fieldModifierViewModel.setText(textValue)
        applyTextRules(text)
    }

    open fun appendText(textValue: CharSequence) {
        fieldModifierViewModel.appendText(textValue)
        applyTextRules(text)
    }

    // Read-only fields get no text watcher callbacks, so their text is validated here.
    protected open fun applyTextRules(text: String) {
        if (readOnly) {
            validateField(text, ruleChecker, validator)
        }
    }

    open fun clearText() {
        fieldModifierViewModel.clearText()
    }

    fun clear() = clearText()

    fun setIconAction(iconAction: AppCompatImageView) = apply {
        this.iconAction = iconAction
    }

    fun setPrefixField(prefixField: AppCompatTextView) = apply {
        this.prefixField = prefixField
    }

    fun setSuffixArea(suffixArea: AppCompatTextView) = apply {
        this.suffixArea = suffixArea
    }

    fun setChangeListener(listener: String.() -> Unit) {
        this.changeListener = listener
    }

    fun onChangedListener(listener: String.() -> Unit) = setChangeListener(listener)

    fun setClearListener(clearListener: () -> Unit) {
        this.clearListener = clearListener
    }

    open fun setInputType(keyboardType: OptionFlag) {
        fieldAttributeViewModel.setKeyboardType(keyboardType)
    }

    /**
     * An enabled field gets the Failure state, which is the unselected background, and its clear
     * button is shown whatever the text. A disabled field gets the Loading state, which is the
     * disabled background, and a dimmer label color.
     */
    override fun setEnabled(enabled: Boolean) {
        applyState(if (enabled) ViewState.Failure else ViewState.Loading)
        editArea.setEnabled(enabled)
        clearAction?.visibility = if (enabled) View.VISIBLE else View.GONE
        this.enabled = enabled
        labelArea?.setTextColor(
            if (enabled) ContextCompat.getColor(context, R.color.carbon_massive)
            else ContextCompat.getColor(context, R.color.carbon_root)
        )
        super.setEnabled(enabled)
    }

    open fun setSuffix(attribute: String) {
        suffixText = attribute
        fieldAttributeViewModel.setSuffix(suffixText)
    }

    open fun setPrefix(attribute: String) {
        prefixText = attribute
        fieldAttributeViewModel.setPrefix(prefixText)
    }

    open fun setMessage(message: Message) {
        fieldAttributeViewModel.setMessage(message)
    }

    open fun setImeOptions(imeOptions: Int) {
        fieldAttributeViewModel.setImeOptions(imeOptions)
    }

    open fun setMessage(attribute: Pair<String, String>) {
        fieldAttributeViewModel.setMessageTexts(attribute)
    }

    open fun setKeyInput(keyInput: KeyListenerHolder) {
        fieldAttributeViewModel.setKeyInput(keyInput)
    }

    open fun setMandatory(mandatory: Boolean) {
        fieldAttributeViewModel.setMandatory(mandatory)
    }

    /**
     * Clamps the cursor to the text length. For example, with text "abc" a position of 7 places
     * the cursor at 3. A null editable counts as length 0.
     */
    open fun setSelection(position: Int) {
        if (position > editArea.text?.length ?: 0) {
            Selection.setSelection(editArea.text, editArea.text?.length ?: 0)
        } else {
            Selection.setSelection(editArea.text, position)
        }
    }

    open fun setDisplayRequired(displayRequired: Boolean) {
        fieldAttributeViewModel.setDisplayRequired(displayRequired)
    }

    open fun setInputType(inputType: Int) {
        fieldAttributeViewModel.setInputType(inputType)
    }

    open fun setOnFocusChangeListener(onFocusChangeListener: (Boolean) -> Unit) {
        this.focusChangeListener = onFocusChangeListener
    }

    open fun setHint(attribute: String) {
        fieldAttributeViewModel.setHint(attribute)
    }

    open fun setLabel(attribute: String) {
        fieldAttributeViewModel.setLabel(attribute)
    }

    open fun setInputFilters(filters: Array<InputFilter>) {
        fieldAttributeViewModel.setInputFilters(filters)
    }

    open fun setMaxLength(maxLength: Int) {
        fieldAttributeViewModel.setMaxLength(maxLength)
    }

    /**
     * Stores the regex that validateText passes on, alongside the rule and callbacks, and returns
     * this view for chaining.
     */
    open fun setRegexValidator(
        regex: String,
        validate: FormInputCallbacks,
        rule: (String) -> Boolean
    ): AbstractFieldView<Binding> {
        this.regex = regex
        this.ruleChecker = rule
        return setValidator(validate)
    }

    open fun setValidator(validate: FormInputCallbacks): AbstractFieldView<Binding> = apply {
        this.validator = validate
    }

    open fun setRuleValidator(
        validate: FormInputCallbacks,
        rule: (String) -> Boolean
    ): AbstractFieldView<Binding> {
        this.ruleChecker = rule
        return setValidator(validate)
    }

    /**
     * Requires setIconAction to have been called first, otherwise this throws. The listener only
     * fires if iconAction was already set when setupListeners ran, because only bindIconAction
     * attaches the click handler.
     */
    open fun setActionListener(resId: Int, listener: (View) -> Unit) {
        if (this.iconAction == null) throw UnsupportedOperationException()
        this.iconAction!!.setImageResOrHide(resId)
        this.actionListener = listener
    }

    /**
     * Removing the key listener and focusability stops editing, and the readOnly flag makes the
     * watcher skip its work.
     */
    protected open fun makeReadOnly() {
        editArea.keyListener = null
        editArea.isCursorVisible = false
        editArea.isClickable = false
        editArea.isFocusable = false
        this.readOnly = true
    }

    open val text: String get() = editArea.text.toString()

    /**
     * Maps each state to a container background: Success gives the selected background, Failure
     * the unselected one, Loading the disabled one, and any other state, such as Idle, the error
     * background. It does nothing when no input area is bound.
     */
    open fun applyState(state: ViewState) = apply {
        when (state) {
            ViewState.Success -> this.inputArea?.setBackgroundResource(
                R.drawable.sp_widget_field_selected
            )
            ViewState.Failure -> this.inputArea?.setBackgroundResource(
                R.drawable.sp_widget_field_unselected
            )
            ViewState.Loading -> this.inputArea?.setBackgroundResource(
                R.drawable.sp_widget_field_disabled
            )
            else -> this.inputArea?.setBackgroundResource(R.drawable.sp_widget_field_error)
        }
    }

    /**
     * A null method falls back to SingleLineTransformationMethod when the field is limited to one
     * line; otherwise the transformation is removed.
     */
    fun setTransformationMethod(method: TransformationMethod?) {
        val singleLine = if (editArea.maxLines == 1) SingleLineTransformationMethod() else null
        editArea.transformationMethod = method ?: singleLine
    }

    protected open fun hasEditFocus() = editArea.hasFocus() || editArea.isAttachedToWindow


    private fun bindIconAction() {
        // Focuses the edit text before running the action listener, so the action sees a focused
        // field.
        this.iconAction?.setOnClickListener { v ->
            editText.requestFocus()
            actionListener?.invoke(v)
        }
    }

    private fun bindTextWatcher() {
        // Inside this lambda, text, start, end and count come from the change receiver, while the
        // qualified this@AbstractFieldView refers to the field itself.
        editArea.onTextChanged {
            if (this.text.isNotEmpty()) touched = true
            if (!ignoreChanges && !readOnly) {
                // Shows the length against the configured maximum, for example "5/100" after five
                // characters with the default maxLength of 100.
                this@AbstractFieldView.counterIndicator?.text =
                    "${this.text.length}/${this@AbstractFieldView.fieldAttribute.maxLength}"
                this@AbstractFieldView.refreshClearVisibility(enabled, this.text)
                this@AbstractFieldView.fieldModifierViewModel.showWarning(this.text)
                // Passes the change to the override below, which runs validateText. The selection
                // is then re-clamped to the text length.
                onTextChanged(this)
                setSelection(editArea.selectionStart)
            } else if (ignoreChanges && !readOnly) {
                notifyTextChanged(TextChangeEvent(this.text, this.start, this.end, this.count))
            }
        }
    }

    fun setIgnoreChanges(ignoreChanges: Boolean) {
        this.ignoreChanges = ignoreChanges
    }

    override fun onTextChanged(textChanged: TextChangeEvent) {
        validateText(textChanged.text.toString())
    }

    /** Called while changes are ignored: subclasses reformat the text there. */
    open fun notifyTextChanged(textChanged: TextChangeEvent) {}

    open fun validateText(text: String) {
        validateAndNotify(
            text, hasEditFocus(), ruleChecker, validator, changeListener, regex
        )
    }

    /**
     * Used on error and clear paths. An enabled field shows the Idle state, which gives the error
     * background, and a disabled one shows Loading.
     */
    private fun applyDisabledState() {
        this.messageArea?.isEnabled = false
        if (enabled) applyState(ViewState.Idle) else applyState(ViewState.Loading)
    }

    /**
     * Focus takes priority: a focused field is Success, an unfocused enabled field is Failure, and
     * anything else is Loading.
     */
    private fun applyEnabledState() {
        this.messageArea?.isEnabled = true
        if (focused) applyState(ViewState.Success) else if (enabled) applyState(ViewState.Failure)
        else applyState(ViewState.Loading)
    }

    /**
     * Only stores the references; subclasses must call this inside a setup hook, before
     * setupListeners and the lazy fieldAttribute read them.
     */
    protected fun bindViews(
        labelArea: AppCompatTextView? = null,
        area: ConstraintLayout? = null,
        messageArea: AppCompatTextView? = null,
        clearButton: AppCompatImageView? = null,
        counterIndicator: AppCompatTextView? = null
    ) = apply {
        this.labelArea = labelArea
        this.messageArea = messageArea
        this.inputArea = area
        this.clearAction = clearButton
        this.counterIndicator = counterIndicator
    }

    protected fun setComponentInputField(
        component: AppCompatTextView? = null,
        container: ConstraintLayout? = null,
        error: AppCompatTextView? = null,
        clear: AppCompatImageView? = null,
        counter: AppCompatTextView? = null
    ) = bindViews(component, container, error, clear, counter)

    /**
     * The clear button starts hidden; the watcher and the focus listener show it once there is
     * text.
     */
    private fun bindClearAction() {
        clearAction?.apply {
            setOnClickListener {
                clearText()
                clearListener?.invoke()
            }
            setGone()
        }
    }

    private fun bindFocusListener() {
        editArea.setOnFocusChangeListener { _, hasFocus ->
            focusChangeListener?.invoke(hasFocus)
            // Applies the state before refreshing the clear button. Losing focus hides the button
            // because active is then false.
            applyState(resolveState(hasFocus))
            refreshClearVisibility(hasFocus, editArea.text.toString())
        }
    }

    private fun refreshClearVisibility(active: Boolean, text: CharSequence) {
        val visible = active && !isEmpty(text)
        clearAction?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    protected open fun isEmpty(charSequence: CharSequence) = charSequence.length == 0

    /**
     * Records focus as a side effect. For example, when a field loses focus with touched true,
     * valid false and an active fieldAttribute, the result is Idle, giving the error background.
     * Gaining focus gives Success, and any other blur gives Failure.
     */
    private fun resolveState(isFocus: Boolean): ViewState {
        focused = isFocus
        return if (isFocus.not() && valid.not() && touched && fieldAttribute.isActive)
            ViewState.Idle
        else if (isFocus) ViewState.Success
        else ViewState.Failure
    }

    fun setCounterEnabled(enabled: Boolean) = setShowCounterIndicator(enabled)

    /**
     * Writes the counter text right away from the current length, or orDefault's fallback when the
     * editable is null, so the counter is correct before any typing.
     */
    open fun setShowCounterIndicator(showCounterIndicator: Boolean) {
        fieldAttributeViewModel.setShowCounterIndicator(showCounterIndicator)
        counterIndicator?.text = "${(editArea.text?.length).orDefault()}/" +
                "${fieldAttribute.maxLength}"
    }

    /**
     * An error shows the title through onClear. Otherwise onFocusLost shows the description.
     */
    open fun updateValidity(isError: Boolean) {
        if (isError) onClear() else onFocusLost()
    }

    fun setShowSoftInputOnFocus2(show: Boolean) {
        editArea.showSoftInputOnFocus = show
    }

    /**
     * Does nothing when no message area is bound.
     */
    override fun onFocusLost() {
        messageArea?.let {
            it.setTextOrHide(fieldAttribute.description)
            applyEnabledState()
        }
    }

    /**
     * Clears the message and then takes the no-error path, so the description ends up shown
     * through onFocusLost.
     */
    override fun onError() {
        messageArea?.let {
            it.setTextOrHide("")
            updateValidity(false)
        }
    }

    /**
     * Every child restores from the one shared array, keyed by view id.
     */
    fun ViewGroup.restoreChildStates(childViewStates: SparseArray<Parcelable>) {
        children.forEach { it.restoreHierarchyState(childViewStates) }
    }

    fun ViewGroup.saveChildStates(): SparseArray<Parcelable> {
        val childViewStates = SparseArray<Parcelable>()
        children.forEach { it.saveHierarchyState(childViewStates) }
        return childViewStates
    }

    /**
     * A Bundle carries the child states and the super state. Any other Parcelable is passed
     * straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var savedState: Parcelable? = state
        if (state is Bundle) {
            val childViewStates = state.getSparseParcelableArray<Parcelable>(SPARSE_STATE_KEY)
            if (childViewStates != null) restoreChildStates(childViewStates)
            savedState = state.getParcelable(SUPER_STATE_KEY)
        }
        super.onRestoreInstanceState(savedState)
    }

    /**
     * Children's states go into this view's own bundle rather than the window-wide container, so
     * two instances with the same child ids do not overwrite each other.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedState = Bundle()
        savedState.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        savedState.putSparseParcelableArray(SPARSE_STATE_KEY, saveChildStates())
        return savedState
    }

    /**
     * Shows the title and moves to the error-side state through applyDisabledState.
     */
    override fun onClear() {
        messageArea?.let {
            it.setTextOrHide(fieldAttribute.title)
            applyDisabledState()
        }
    }

    override fun onValidated() {
        messageArea?.let {
            it.setTextOrHide("")
            updateValidity(false)
        }
    }

    override fun setValid(valid: Boolean) {
        this.valid = valid
    }

    open fun isValid(): Boolean = this.valid

    // Child states are saved and restored through the bundle in onSaveInstanceState.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Info text uses the normal, non-error state.
     */
    open fun setInfoText(infoText: CharSequence) {
        messageArea?.let {
            it.setTextOrHide(infoText.toString())
            applyEnabledState()
        }
    }

    fun setErrorMessage(message: CharSequence) = setErrorText(message)

    fun clearError() = onValidated()

    fun hideError() = onValidated()

    /**
     * Error text goes through applyDisabledState, so an enabled field shows the error background.
     */
    open fun setErrorText(errorText: CharSequence) {
        messageArea?.let {
            it.setTextOrHide(errorText.toString())
            applyDisabledState()
        }
    }

    open fun setTextValue(text: CharSequence) {
        fieldModifierViewModel.setTextValue(text)
        applyTextRules(this.text)
    }

    /**
     * Runs only when XML attributes are given, and each value goes through the same public setter
     * a caller would use. The defaults are an empty label, hint, prefix and suffix, maxLength 100,
     * OptionFlag.Default input type, the Done IME action, no counter and not mandatory.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray = obtainStyledAttributes2(
                it,
                R.styleable.widget_field_attributes,
                defStyleAttr
            )
            val label = typedArray.getString(R.styleable.widget_field_attributes_fieldLabel).orEmpty()
            setLabel(label)
            val hint = typedArray.getString(R.styleable.widget_field_attributes_fieldHint).orEmpty()
            setHint(hint)
            val maxLength = typedArray.getInteger(R.styleable.widget_field_attributes_fieldMaxLength, 100)
            setMaxLength(maxLength)
            val inputType = typedArray.getInteger(
                R.styleable.widget_field_attributes_fieldInputType, OptionFlag.Default.value
            )
            setInputType(inputType)
            val action = typedArray.getInteger(
                R.styleable.widget_field_attributes_fieldAction, EditorInfo.IME_ACTION_DONE
            )
            setImeOptions(action)
            val error = typedArray.getString(R.styleable.widget_field_attributes_fieldError).orEmpty()
            val help = typedArray.getString(R.styleable.widget_field_attributes_fieldHelper).orEmpty()
            // The error and helper strings are combined into one Message.
            setMessage(Message(error, help))
            val showIndicate = typedArray.getBoolean(
                R.styleable.widget_field_attributes_fieldShowCounterIndicator, false
            )
            setShowCounterIndicator(showIndicate)
            val mandatory = typedArray.getBoolean(R.styleable.widget_field_attributes_fieldMandatory, false)
            setMandatory(mandatory)
            val prefix = typedArray.getString(R.styleable.widget_field_attributes_fieldPrefix).orEmpty()
            setPrefix(prefix)
            val suffix = typedArray.getString(R.styleable.widget_field_attributes_fieldSuffix).orEmpty()
            setSuffix(suffix)
            // Recycling here releases the TypedArray once every value has been read.
            typedArray.recycle()
        }
    }

    /**
     * The hooks run in a fixed order: setupViews, bindViews, bindViewBinding, then the listeners.
     * Listener binding reads the registered clear button and icon, so registration must come
     * first.
     */
    private fun initBinding() {
        setupViews(viewBinding)
        viewBinding.bindViews()
        viewBinding.bindViewBinding()
        setupListeners()
    }

    /**
     * Views must be bound before attributes are applied, because applying them builds
     * fieldAttribute from those views. The observers start last, after the view models hold the
     * XML values.
     */
    init {
        initBinding()
        applyAttributes(attrs, defStyleAttr)
        fieldAttribute.initializeObserver()
        fieldModifier.initializeObserver()
    }

    /**
     * Collects the filters held in fieldAttribute's inputFilters map into an array.
     */
    private val inputFilters: Array<InputFilter>
        get() {
            val filters = mutableListOf<InputFilter>()
            fieldAttribute.inputFilters.values.forEach { filters.add(it) }
            return filters.toTypedArray()
        }

    companion object {
        /**
         * These are the bundle keys for the superclass state and the child-state array; saving and
         * restoring must use the same keys.
         */
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        private const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
    }
}
