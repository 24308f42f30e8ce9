/*
 * Binds an editable row into the reference layout, passing only the key and value views to the
 * base class, with no guideline.
 */
package app.forms

import android.view.LayoutInflater
import app.keytext.RowItem
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateReferenceBinding

class ReferenceDelegate : FormTemplate<ViewTemplateReferenceBinding, RowItem.EditableRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateReferenceBinding {
        return ViewTemplateReferenceBinding.inflate(inflater, parent, false)
    }

    /**
     * formKey and formValue are generated from the layout's view ids, so renaming those ids breaks
     * this call.
     */
    override fun bindViews() {
        with(binding) {
            bindKeyValue(formKey, formValue)
        }
    }

}
