/*
 * Shows or clears error text on field views inside an error-handling fragment, and checks a batch
 * of fields: emptiness first, then a caller-supplied validator that returns a string resource id.
 */
package app.datastore2

import androidx.annotation.StringRes
import app.base.ErrorHandlingFragment
import app.resources3.R
import app.validation.isEmpty
import module.libraries.widget.field.AbstractFieldView

fun ErrorHandlingFragment<*, *>.showEditTextError(editText: AbstractFieldView<*>,
                                         @StringRes errorResId: Int) {
    // Any id of zero or below means no error, so validators return 0 for a valid field.
    if (errorResId > 0) {
        val error = getString(errorResId)
        editText.setErrorText(error)
    } else {
        editText.clearError()
    }
}

fun ErrorHandlingFragment<*, *>.validateEditTexts(
        editTexts: Array<AbstractFieldView<*>>,
        validator: (AbstractFieldView<*>) -> Int): Boolean {
    var hasError = false
    // Without an attached activity no field is checked and false is returned.
    activity?.let { activity ->
        editTexts.forEach { editText ->
            val errorMessageResId = if (activity.isEmpty(editText.text)) R.string.mila_common_alert_msg_textfield_not_filled else validator(editText)
            // A valid field keeps any error text it already had, since nothing is cleared here.
            if (errorMessageResId > 0) {
                val error = getString(errorMessageResId)
                editText.setErrorText(error)
            }
            if (!hasError) {
                hasError = errorMessageResId > 0
            }
        }
    }
    return hasError
}
