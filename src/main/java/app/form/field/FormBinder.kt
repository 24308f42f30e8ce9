package app.form.field

import androidx.viewbinding.ViewBinding

/**
 * Binding functions shared across form field binders.
 */
interface FormBinder<Binding : ViewBinding> {

    // Can contains binding function which used by all binder in [FormFieldBinder]
    fun onBindBinding(binding: Binding) {
    }

}
