/*
 * Shows one key/value row whose text colour and style come from the row's theme. bind applies the
 * key theme to the key view and the value theme to the value view, using applyColor and
 * applyStyle, and then sets both texts.
 */
package transaction.detail.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import module.feature.transactions.databinding.ItemFinishInquiryBinding
import module.libraries.common.model.KeyValueData
import util.StringUtils

class RecordsViewHolder private constructor(
    private val binding: ItemFinishInquiryBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): RecordsViewHolder {
            return RecordsViewHolder(
                ItemFinishInquiryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(item: KeyValueData.Info.Row) {
        binding.apply {
            val keyTheme = item.theme.keyType
            applyColor(keyTheme.fontColor, textKey)
            applyStyle(keyTheme.fontType, textKey)

            val valueTheme = item.theme.valueType
            applyColor(valueTheme.fontColor, textValue)
            applyStyle(valueTheme.fontType, textValue)

            textKey.text = item.key
            textValue.text = item.value
        }
    }

    private fun applyColor(color: String, view: AppCompatTextView) {
        if (StringUtils.isEmpty(color)) return
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot parse; an empty string returns early and
        // keeps the view's current colour.
        val colorResult = Color.parseColor(color)
        view.setTextColor(colorResult)
    }

    private fun applyStyle(style: String, view: AppCompatTextView) {
        // The int is the Typeface style passed to setTypeface: 0 is normal, 1 bold and 2 italic;
        // any other fontType, such as "regular", gives normal.
        var bold = 0
        if (style == "bold") {
            bold = 1
        } else if (style == "italic") {
            bold = 2
        }
        view.setTypeface(view.typeface, bold)
    }
}
