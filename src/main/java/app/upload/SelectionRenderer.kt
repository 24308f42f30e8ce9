/*
 * Binds a drop-down menu field to a LinkField item, where a tap on the menu runs the item's own
 * action. This binder writes no value into the item.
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

class SelectionRenderer(private val context: Context) : FormFieldBinder<ViewInputSelectionBinding, FormField.LinkField>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInputSelectionBinding {
        return ViewInputSelectionBinding.inflate(inflater, parent, false)
    }

    /**
     * The cast requires the field base to be a WidgetFieldMenu, and dropdownMenu is set as the
     * field base in onBindingCreated.
     */
    override fun AbstractFieldView<*>.bindItem(item: FormField.LinkField, identifier: String) {
        (this as WidgetFieldMenu).setMenuListener {
            item.action.invoke()
        }
    }

    override fun onBindingCreated(binding: ViewInputSelectionBinding) {
        // Must run before bindItem, whose cast relies on this widget being the field base.
        setFieldBase(binding.dropdownMenu)
    }
}
