/*
 * Binds a string pair row as a key, a value and a circle-cropped image that Glide loads into the
 * chevron slot, but builds its own hint line. That line puts the hint in blue, then the extra text
 * in grey with the style from SpannableUtils. It does not use the base class's flag and content
 * color styling.
 */
package ui.form2

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.image.GlideImageLoader
import app.image.ImageLoader
import text.SpannableUtils
import app.res2.R
import module.features.keypair.databinding.ViewTemplateItemCustomBinding
import app.keytext.RowItem.StringPairRow

open class StyledValueFormItem : FormItemBase<ViewTemplateItemCustomBinding, StringPairRow>() {

    private val imageLoader: ImageLoader = GlideImageLoader()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemCustomBinding {
        return ViewTemplateItemCustomBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        bindKeyValue(binding.formKey, binding.formValue)
    }

    override fun bindViewBinding(binding: ViewTemplateItemCustomBinding) {
        setAdditionalValueView(binding.formAdditionalValue)
        setChevronIcon(binding.formIcon)
    }

    override fun bindIcon(icon: AppCompatImageView, item: StringPairRow) {
        icon.visibility = View.VISIBLE
        // A count of 0 loads without a placeholder; any other value is passed as the placeholder.
        if (item.count == 0) {
            imageLoader.loadCircleCropWithoutPlaceholder(
                view = icon,
                url = item.picture,
                context = icon.context,
            )
        } else {
            imageLoader.loadCircleCropWithPlaceHolder(
                view = icon,
                url = item.picture,
                context = icon.context,
                placeholder = item.count,
            )
        }
    }

    override fun bindAdditionalValue(formAdditionalValue: AppCompatTextView, item: StringPairRow) {
        // Same early return as the base: with no hint, the view is left as it was and the extra
        // text is never shown, even when it is present.
        item.hint ?: return

        formAdditionalValue.visibility = View.VISIBLE
        // The space is appended in every case, so a hint of "A" with no extra gives "A " with a
        // trailing space.
        formAdditionalValue.setText(
            SpannableStringBuilder()
                .append(
                    item.hint
                        ?.run { SpannableUtils.toSpannedText(this) }
                        ?.run {
                            // The empty-string fallback applies only if a SpannableUtils call
                            // returns null, since a null hint has already returned.
                            SpannableUtils.withColor(
                                this,
                                ContextCompat.getColor(
                                    formAdditionalValue.context,
                                    R.color.blue,
                                )
                            )
                        }
                        ?: ""
                )
                .append(" ")
                .append(
                    item.extra
                        ?.run {
                            // A null extra falls back to an empty string, which leaves just the
                            // hint and the space.
                            SpannableUtils.withColor(
                                this,
                                ContextCompat.getColor(formAdditionalValue.context, R.color.grey)
                            )
                        }
                        ?.run { SpannableUtils.withStyle(this) }
                        ?: ""
                )
        )
    }
}
