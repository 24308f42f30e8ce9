/*
 * Renders a key/value row whose value view, when tapped, passes the row's description to
 * copyToClipboard and then hands the same description to the row's callback. FormTemplate.bind
 * registers both views through bindViews and draws the key, while bindValueText here only attaches
 * that listener.
 */
package app.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.keytext.RowItem
import app.ui.helpers.copyToClipboard
import module.features.keypair.databinding.ViewTemplateActionCopyBinding

class ActionCopyTemplate : FormTemplate<ViewTemplateActionCopyBinding, RowItem.CallbackRow>() {

    private fun onCopyClick(record: RowItem.CallbackRow, view: View) {
        val context = viewBinding.root.context
        context.copyToClipboard(record.description)
        record.callback.invoke(record.description)
    }

    override fun bindClickListener(formValue: AppCompatTextView, record: RowItem.CallbackRow) {
        formValue.setOnClickListener { view -> onCopyClick(record, view) }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
    ): ViewTemplateActionCopyBinding {
        return ViewTemplateActionCopyBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        val b = viewBinding
        bindKeyValue(b.formKey, b.formValue)
    }

    /**
     * Skips the base value text and styling and ignores s, so the listener is attached even when
     * the value is null.
     */
    override fun bindValueText(formValue: AppCompatTextView, s: String?) {
        bindClickListener(formValue, this.item)
    }

}
