/*
 * Binds a form field state to its field view and keeps that state in step with user input.
 * onBindItem fills the label, hint, extras from the subclass and message, then wires max length,
 * input type, validity, a focus listener, a regex validator with callbacks and the enabled flag,
 * and finally sets the text. Each input callback writes the typed text back into the state,
 * adjusts its visible and enabled flags, and reports the change through bindComponent.
 */
package app.form.field

import androidx.viewbinding.ViewBinding
import app.forms2.FormField.FieldState
import app.textinput.Message
import module.libraries.widget.field.AbstractFieldView
import ui.form.input.FormFieldListener
import ui.form.input.FormInputCallbacks

abstract class FormFieldBinder<Binding : ViewBinding, Form : FieldState> :
    BaseFieldBinder<Binding, Form>() {

    protected fun setFieldBase(fieldBase: AbstractFieldView<*>) {
        setView(fieldBase)
    }

    /**
     * This method must implemented in child to binding extra logic or any other.
     */
    abstract fun bindExtra(
        fieldView: AbstractFieldView<*>,
        item: Form,
        screen: String
    )

    override fun onBindItem(item: Form, identifier: String) {
        super.onBindItem(item, identifier)

        // When the subclass never registered a view through setFieldBase, only the item is stored
        // and nothing is displayed or wired.
        val fieldView = getView() ?: return
        val item = getFormItem()

        with(fieldView) {
            setLabel(item.label)
            setHint(item.name)
            bindExtra(fieldView, item, identifier)
            setMessage(
                Message(
                    item.placeholder,
                    item.tooltip
                )
            )

            // The text is set only after the validator and callbacks have been attached.
            bindFieldState(fieldView, getFormItem(), identifier)
            fieldView.bindText(item)
        }
    }

    protected open fun AbstractFieldView<*>.bindText(item: Form) {
        setText(item.hint)
    }

    protected open fun AbstractFieldView<*>.applyInputType(form: Form) {
        setInputType(form.mode.inputType)
    }

    protected open fun AbstractFieldView<*>.applyMaxLength(form: Form) {
        setMaxLength(form.validation.maxLength)
    }

    protected open fun AbstractFieldView<*>.applyEnabled(form: Form) {
        setEnabled(form.isActive)
    }

    /**
     * Runs from onInputFocused. Example: the bound item is valid and the input is required, so the
     * listener clears and the input is enabled; if the item is invalid, the input is disabled and
     * onFocusLost fires; a valid but optional input keeps its enabled flag.
     */
    fun FormFieldListener.onTextChanged(input: FieldState, text: String, identifier: String) {
        input.hint = text
        input.visible = false

        if (getFormItem().isValid){
            if (input.isRequired){
                onClear()
                input.enabled = true
            }
        }else{
            input.enabled = false
            onFocusLost()
        }
        bindComponent(identifier, input, this)
    }

    /**
     * Runs from onInputChanged: shows the error state and leaves the input visible but disabled.
     */
    fun FormFieldListener.onTextEntered(input: FieldState, text: String, identifier: String) {
        onError()
        input.hint = text
        input.visible= true
        input.enabled = false
        bindComponent(identifier, input, this)
    }

    /**
     * Runs from onInputCleared and resets the input to hidden and enabled.
     */
    fun FormFieldListener.onInputFinished(input: FieldState, text: String, identifier: String) {
        onClear()
        input.hint = text
        input.visible = false
        input.enabled = true
        bindComponent(identifier, input, this)
    }

    private fun bindFieldState(
        fieldView: AbstractFieldView<*>,
        item: Form,
        identifier: String
    ) {
        // Enabled state is applied last, from isActive, after the listeners are in place.
        fieldView.applyMaxLength(item)
        fieldView.applyInputType(item)
        applyEditableState(fieldView, item)
        attachFocusListener(fieldView, item)
        attachTextWatcher(fieldView, item, identifier)
        fieldView.applyEnabled(item)
    }

    private fun applyEditableState(
        fieldView: AbstractFieldView<*>,
        item: Form,
    ) {
        // The validity shown on the view follows isEnabled, not isActive.
        if (item.isEnabled) {
            fieldView.updateValidity(true)
        } else {
            fieldView.updateValidity(false)
        }
    }

    private fun attachFocusListener(
        fieldView: AbstractFieldView<*>,
        item: Form
    ) {
        fieldView.setOnFocusChangeListener { hasFocus ->
            val shouldShowError = shouldShowRequiredError(hasFocus,item)
            // Example: focus leaves a touched field whose stored text is empty, so the
            // required-field message appears and the item is marked enabled; an untouched field
            // shows nothing.
            if (shouldShowError && item.isTouched) {
                fieldView.setErrorText(
                    fieldView.context.getString(resources.R.string.cu_dynamic_label_form_required_field)
                )
                item.enabled= true
            }
        }
    }

    private fun shouldShowRequiredError(hasFocus: Boolean, item: Form): Boolean {
        return !hasFocus && item.hint.isEmpty()
    }

    private fun attachTextWatcher(
        fieldView: AbstractFieldView<*>,
        item: Form,
        identifier: String
    ) {
        // The trailing lambda has the input text as its receiver, which it passes to
        // passesValidation.
        fieldView.setRegexValidator(
            item.validation.regex,
            object : FormInputCallbacks {
                override fun onInputChanged(input: FormFieldListener, text: String) {
                    input.onTextEntered(item, text, identifier)
                }

                override fun onInputFocused(input: FormFieldListener, text: String) {
                    input.onTextChanged(item, text, identifier)
                }

                override fun onInputCleared(input: FormFieldListener, text: String) {
                    input.onInputFinished(item, text, identifier)
                }

            },
            { passesValidation(this, item) },
        )
    }

    /**
     * Example: with minLength 3 and maxLength 10, "ab" fails without calling the custom validator,
     * while "abcd" passes the length check and then depends on the validator, when one is set.
     */
    private fun passesValidation(input: String, item: Form): Boolean {
        return if (item.validation.validator != null) {
            isLengthValid(input, item) && item.validation.validator!!.invoke(input)
        } else {
            isLengthValid(input, item)
        }
    }

    private fun isLengthValid(input: String, item: Form): Boolean {
        // Both bounds are inclusive.
        return input.length >= item.validation.minLength && input.length <= item.validation.maxLength
    }

}
