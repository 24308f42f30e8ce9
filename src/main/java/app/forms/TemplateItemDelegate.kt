/*
 * Binds a header row into the shared item layout, passing the key, value and guideline views to
 * the base class.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateItemBinding

class TemplateItemDelegate : FormTemplate<ViewTemplateItemBinding, RowItem.HeaderRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemBinding {
        return ViewTemplateItemBinding.inflate(inflater, parent, false)
    }

    /**
     * PlainItemDelegate uses the same layout and call for editable rows; only the row type
     * differs.
     */
    override fun bindViews() {
        with(binding) {
            bindKeyValueGuideline(formKey, formValue, formGuideline)
        }
    }

}
