/*
 * Callbacks on a form field; init and onError default to doing nothing.
 */
package ui.form.input

interface FormFieldListener {
    fun init() {}

    // Sets valid state
    fun setValid(valid: Boolean)

    fun onClear()

    fun onValidated()

    fun onError() {}

    fun onFocusLost()
}
