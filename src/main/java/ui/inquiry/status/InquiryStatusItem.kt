/*
 * A form template for a key/value row whose value shows a status. Subclasses supply the label,
 * tint and end icon. setItem writes the label and tint into the row item, and the base template
 * then renders it. bindValueText applies that text and color and adds the icon with 8dp of
 * padding.
 */
package ui.inquiry.status

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.forms.FormTemplate
import app.keytext.KeyTextColor
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateStatusBinding

/**
 * Template for a status row: a key label on the left and a colored status label with an icon on the right.
 * Subclasses define the status text, color, and icon.
 */
abstract class InquiryStatusItem : FormTemplate<ViewTemplateStatusBinding, RowItem.EditableRow>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplateStatusBinding {
        return ViewTemplateStatusBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        val binding = viewBinding
        val keyView = binding.keyLabel
        val valueView = binding.valueLabel
        bindKeyValue(keyView, valueView)
    }

    /**
     * Mutates the caller's row item: any value or color it already had is replaced by the
     * subclass's status before the base template binds it.
     */
    override fun setItem(item: RowItem.EditableRow) {
        item.value = getStatusLabel()
        item.valueColor = getStatusTint()
        super.setItem(item)
    }

    /**
     * Takes the color from item.valueColor, which setItem has already set, so the text and tint
     * come from the same status.
     */
    override fun bindValueText(formValue: AppCompatTextView, value: String?) {
        formValue.text = value

        // The when has no else branch, so it must list every KeyTextColor subtype; resource ids
        // resolve through the theme-aware ContextCompat, and hex strings go through
        // Color.parseColor, which throws on a malformed string.
        formValue.setTextColor(
            when (val color = item.valueColor) {
                is KeyTextColor.KeyTextColorRes -> ContextCompat.getColor(formValue.context, color.color)
                is KeyTextColor.KeyTextColorHex -> Color.parseColor(color.color)
            }
        )

        // The icon goes only in the end (right) slot; zeros mean no drawable on the other sides.
        formValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, getStatusIcon(), 0)
        val metrics = formValue.resources.displayMetrics
        // Converts 8dp to pixels and truncates, e.g. density 1.75 gives 14px.
        val paddingPx = (8 * metrics.density).toInt()
        formValue.compoundDrawablePadding = paddingPx
    }

    protected abstract fun getStatusLabel(): String

    protected abstract fun getStatusTint(): KeyTextColor

    @DrawableRes
    protected abstract fun getStatusIcon(): Int
}
