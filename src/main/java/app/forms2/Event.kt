package app.forms2

import app.form.field.BaseFieldBinder
import ui.form.input.FormFieldListener

/**
 * A value reported by a form field.
 *
 * @param value         The value of the field.
 * @param input         The field that reported the value.
 * @param fieldContract The listener of the field.
 * @param component     The binder that hosts the field.
 * @param identifier    The key of the field.
 */
data class Event(
    val value: String,
    val input: FormField.FieldState,
    val fieldContract: FormFieldListener,
    val component: BaseFieldBinder<*, *>,
    val identifier: String,
)
