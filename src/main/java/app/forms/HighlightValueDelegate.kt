/*
 * Binds an editable row into the highlighted-value layout, passing the key, value and guideline
 * views to the base class.
 */
package app.forms

import android.view.LayoutInflater
import app.keytext.RowItem
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateItemValueHightlightBinding

class HighlightValueDelegate : FormTemplate<ViewTemplateItemValueHightlightBinding, RowItem.EditableRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemValueHightlightBinding {
        return ViewTemplateItemValueHightlightBinding.inflate(inflater, parent, false)
    }

    /**
     * Uses the same binding call as PlainItemDelegate; only the inflated layout differs.
     */
    override fun bindViews() {
        with(binding) {
            bindKeyValueGuideline(formKey, formValue, formGuideline)
        }
    }

}
