/*
 * Renders a PictureStringRow through ViewTemplateItemCustomBinding by filling in FormItemBase
 * hooks. The inflated binding's additional-value and icon views are passed to the base setters,
 * its key and value views go to bindKeyValue, and the row's picture and hint fill the icon and the
 * extra text line.
 */
package ui.form2

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.keytext.RowItem
import app.res2.ColorRes
import module.features.keypair.databinding.ViewTemplateItemCustomBinding
import text.SpannableUtils

class FormAdditionalValueItem : FormItemBase<ViewTemplateItemCustomBinding, RowItem.PictureStringRow>() {
    /**
     * With a null hint the view is left untouched and keeps whatever visibility and text it had.
     */
    override fun bindAdditionalValue(formAdditionalValue: AppCompatTextView, item: RowItem.PictureStringRow) {
        item.hint?.let { label ->
            setLabeledValue(item, formAdditionalValue, label)
        }
    }

    override fun bindIcon(icon: AppCompatImageView, item: RowItem.PictureStringRow) {
        icon.visibility = View.VISIBLE
        icon.setImageResource(item.picture)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemCustomBinding {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added here.
        return ViewTemplateItemCustomBinding.inflate(inflater, parent, false)
    }

    override fun bindViewBinding(binding: ViewTemplateItemCustomBinding) {
        setAdditionalValueView(binding.formAdditionalValue)
        setChevronIcon(binding.formIcon)
    }

    override fun bindViews() {
        val binding = viewBinding
        val key = binding.formKey
        val value = binding.formValue

        bindKeyValue(key, value)
    }

    private fun setLabeledValue(item: RowItem.PictureStringRow, view: AppCompatTextView, label: String) {
        view.visibility = View.VISIBLE

        val labelSpannable = SpannableUtils.withColor(SpannableUtils.toSpannedText(label), ContextCompat.getColor(view.context, ColorRes.blue))
        val builder = SpannableStringBuilder().append(labelSpannable).append(" ")
        // A hint of "Ref" with extra "123" shows "Ref 123", with the label in blue and the value
        // styled in grey. A null extra leaves just the label and a trailing space.
        val valueSpannable = item.extra?.let { SpannableUtils.withStyle(SpannableUtils.withColor(it, ContextCompat.getColor(view.context, ColorRes.grey))) }

        view.text = builder.append(valueSpannable ?: "")
    }
}
