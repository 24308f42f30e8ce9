/*
 * Base for list items that bind a form field state to a view binding. bind stores the binding,
 * runs the shared onBindBinding hook, then onBindItem, which records the state. Subclasses
 * register their field view through setView so later steps can reach it. bindComponent reports a
 * change upward as a FieldEvent keyed by the field id, and clearField asks the listener to clear,
 * then leaves the field hidden and enabled.
 */
package app.form.field

import androidx.viewbinding.ViewBinding
import app.forms2.FieldEvent
import app.forms2.FormField.FieldState
import collection.ViewType
import module.libraries.widget.field.AbstractFieldView
import ui.adapter.ViewBindingItem
import ui.form.input.FormFieldListener

abstract class BaseFieldBinder<Binding : ViewBinding, Form : FieldState> :
    ViewBindingItem<Binding, Form>(), FormBinder<Binding> {

    private var binding: Binding? = null
    private var formItem: Form? = null
    private var fieldView: AbstractFieldView<*>? = null
    /**
     * Each concrete binder class gets its own view type, taken from its class hash code.
     */
    override val viewType: ViewType = ViewType(this::class.hashCode())

    override fun bind(
        binding: Binding,
        item: Form,
        identifier: String
    ) {
        this.binding = binding
        onBindBinding(binding)
        onBindItem(item, identifier)
    }

    protected fun getView(): AbstractFieldView<*>? = fieldView

    /**
     * Throws if called before onBindItem has stored an item.
     */
    protected fun getFormItem(): Form = formItem!!

    protected fun getBinding(): Binding = binding!!

    protected open fun onBindItem(item: Form, identifier: String) {
        this.formItem = item
    }

    protected fun setView(view: AbstractFieldView<*>) {
        fieldView = view
    }

    protected open fun bindComponent(
        identifier : String,
        component: FieldState,
        fieldContract: FormFieldListener
    ) {
        notifyItemEvent(
            component.id,
            FieldEvent(
                text = component.hint,
                state= component,
                eventBase = fieldContract,
                binder = this,
                screen = identifier
            )
        )
    }

    open fun clearField(
        component: FieldState,
        fieldContract: FormFieldListener,
    ){
        fieldContract.onClear()
        component.visible = false
        component.enabled = true
    }

}
