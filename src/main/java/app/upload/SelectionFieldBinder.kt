/*
 * Binds a drop-down selection field whose menu triggers the button item's action rather than
 * storing a typed value. The dropdown view is registered as the field base, and bindExtra attaches
 * the listener.
 */
package app.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.field.FormFieldBinder
import app.forms2.FormField
import module.feature.dynamicform.databinding.ViewInputSelectionBinding
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldMenu

class SelectionFieldBinder(private val context: Context) :
    FormFieldBinder<ViewInputSelectionBinding, FormField.ButtonField>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInputSelectionBinding {
        return ViewInputSelectionBinding.inflate(inflater, parent, false)
    }

    override fun onBindBinding(binding: ViewInputSelectionBinding) {
        binding.dropdownMenu.also(::setFieldBase)
    }

    /**
     * The cast throws ClassCastException for any field other than a WidgetFieldMenu; every menu
     * selection calls item.action() again.
     */
    override fun bindExtra(field: AbstractFieldView<*>, item: FormField.ButtonField, identifier: String) {
        val menu = (field as WidgetFieldMenu)
        menu.setMenuListener {
            item.action()
        }
    }
}
