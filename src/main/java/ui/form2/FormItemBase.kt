/*
 * Extends the template's binding with three optional views: a chevron, an image and a hint text.
 * Each bind lets the template bind first, then calls bindViewBinding so subclasses can register
 * views through the protected setters, and then binds only the views that were registered.
 */
package ui.form2

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.forms.FormTemplate
import app.ui.ext.setVisible
import app.keytext.RowItem.ValueRow

abstract class FormItemBase<B, I : ValueRow> : FormTemplate<B, I>(), FormIconListener<B, I> where B : ViewBinding {

    /**
     * Set only by the setters below and never cleared; a null field skips its step in bind.
     */
    private var additionalValueView: AppCompatTextView? = null
    private var chevronIcon: AppCompatImageView? = null
    private var imageIcon: AppCompatImageView? = null

    protected open val chevronEnabled: Boolean = false

    override fun bind(binding: B, item: I, identifier: String) {
        super.bind(binding, item, identifier)
        // Must come before the blocks below, which read the fields this call fills.
        bindViewBinding(binding)

        chevronIcon?.run {
            setVisible()
            bindIcon(this, item)
        }

        imageIcon?.run {
            setVisible()
            bindImage(this, item)
        }

        additionalValueView?.run {
            bindAdditionalValue(this, item)
        }
    }

    protected open fun bindAdditionalValue(formAdditionalValue: AppCompatTextView, item: I) {
        // A null hint returns before any visibility change, so the view keeps its earlier state.
        item.hint ?: return
        formAdditionalValue.setVisible()
        formAdditionalValue.setText(item.hint)
        applyValueStyle(formAdditionalValue)
    }

    protected fun setAdditionalValueView(formAdditionalValue: AppCompatTextView) {
        additionalValueView = formAdditionalValue
    }

    protected fun setChevronIcon(iconImageView: AppCompatImageView) {
        chevronIcon = iconImageView
    }

    protected fun setImageIcon(component: AppCompatImageView) {
        imageIcon = component
    }

    private fun applyValueStyle(view: AppCompatTextView) {
        // Reads the template's current item rather than a parameter; contentColor is a color
        // resource id.
        val row = item
        // A style of 0 keeps the view's current typeface style.
        row.flags.takeIf { it != 0 }?.let { flags ->
            view.setTypeface(view.typeface, flags)
        }
        view.setTextColor(ContextCompat.getColor(view.context, row.contentColor))
    }
}
