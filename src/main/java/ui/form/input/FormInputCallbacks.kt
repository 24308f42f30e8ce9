/*
 * Implementers must handle clears; change and focus events default to no-ops, and each callback
 * receives the field and its text.
 */
package ui.form.input

/**
 * Callbacks for form field input.
 */
interface FormInputCallbacks {
	fun onInputChanged(input: FormFieldListener, text: String) {}

	fun onInputFocused(input: FormFieldListener, text: String) {}

	fun onInputCleared(sender: FormFieldListener, text: String)
}
