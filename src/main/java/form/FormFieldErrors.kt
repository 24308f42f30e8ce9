package form

import module.libraries.widget.field.AbstractFieldView

/**
 * Shows the message [messageRes] under [field], or clears it when [messageRes] is 0.
 */
fun showEditTextError(field: AbstractFieldView<*>, messageRes: Int) {
    field.setErrorText(if (messageRes > 0) field.context.getString(messageRes) else "")
}

/**
 * Checks every field with [errorOf] (a string resource, 0 when valid), shows each field's message
 * and returns true when at least one field has an error.
 */
fun validateEditTexts(fields: Array<out AbstractFieldView<*>>, errorOf: (AbstractFieldView<*>) -> Int): Boolean {
    var hasError = false
    for (field in fields) {
        val messageRes = errorOf(field)
        showEditTextError(field, messageRes)
        if (messageRes > 0) hasError = true
    }
    return hasError
}
