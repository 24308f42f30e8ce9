/*
 * Binds an editable row into the plain item layout, passing the key, value and guideline views to
 * the base class.
 */
package app.forms

import android.view.LayoutInflater
import app.keytext.RowItem
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateItemBinding

class PlainItemDelegate : FormTemplate<ViewTemplateItemBinding, RowItem.EditableRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemBinding {
        return ViewTemplateItemBinding.inflate(inflater, parent, false)
    }

    /**
     * formKey, formValue and formGuideline are generated from the layout's view ids, so renaming
     * those ids breaks this call.
     */
    override fun bindViews() {
        with(binding) {
            bindKeyValueGuideline(formKey, formValue, formGuideline)
        }
    }

}
