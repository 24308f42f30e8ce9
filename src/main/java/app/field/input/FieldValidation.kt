/*
 * Bridges EditText and field-view text changes into callbacks or a Flow, and validates field text
 * to drive FormFieldListener state and FormInputCallbacks. validateAndNotify runs validation
 * first, and only after that does it pass the text to an optional change listener.
 */
package app.field.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.textinput.TextChangeEvent
import module.libraries.widget.field.AbstractFieldView
import ui.form.input.FormFieldListener
import ui.form.input.FormInputCallbacks

fun EditText.addTextChangedCallback(onTextChanged: (event: TextChangeEvent) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence is replaced by "" so the callback always gets text.
            onTextChanged(TextChangeEvent(s ?: "", start, before, count))
        }
        override fun afterTextChanged(s: Editable?) {}
    })
}

fun EditText.onTextChanged(onTextChanged: TextChangeEvent.() -> Unit) = addTextChangedCallback { it.onTextChanged() }

@ExperimentalCoroutinesApi
fun AbstractFieldView<*>.textChangedFlow(): Flow<String> = callbackFlow {
    // Each change is sent with trySend; on close the listener is swapped for an empty lambda so
    // the field stops emitting into a finished flow.
    this@textChangedFlow.onChangedListener { trySend(this) }
    awaitClose { this@textChangedFlow.onChangedListener {  } }
}

/**
 * An empty pattern disables regex checking.
 */
private fun isValidByRegex(regex: String, text: String): Boolean =
    if (regex.isNotEmpty()) Regex(regex).matches(text) else true

private fun passesCustomCheck(validator: ((String) -> Boolean)?, text: String): Boolean =
    validator?.invoke(text) ?: true

fun FormFieldListener.validateField(text: String, validator: ((String) -> Boolean)?, callbacks: FormInputCallbacks?, regex: String = "") {
    // The text must be non-blank and pass both the regex and the custom validator; a missing
    // validator counts as a pass.
    if (text.isNotBlank() && isValidByRegex(regex, text) && passesCustomCheck(validator, text)) {
        setValid(true)
        onValidated()
        callbacks?.onInputChanged(this, text)
    } else if (text.isNotBlank() && text != "0") {
        setValid(false)
        callbacks?.onInputCleared(this, text)
    } else {
        setValid(false)
        callbacks?.onInputFocused(this, text)
    }
}

private fun notifyChanged(onChangedListener: ((String) -> Unit)?, text: String, enableForUpdateText: Boolean) {
    onChangedListener?.let {
        // Text is forwarded only when enableForUpdateText is set.
        if (enableForUpdateText) { it.invoke(text) }
    }
}

fun FormFieldListener.validateAndNotify(text: String, enableForUpdateText: Boolean, validator: ((String) -> Boolean)?, callbacks: FormInputCallbacks?, onChangedListener: ((String) -> Unit)?, regex: String) {
    validateField(text, validator, callbacks, regex)
    notifyChanged(onChangedListener, text, enableForUpdateText)
}
