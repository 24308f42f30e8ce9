/*
 * Shows one key/value row of transaction info, styling the key and value texts from the row's
 * theme and opening a fee info dialog when the key is tapped. create inflates the binding without
 * attaching it to the parent, and bind fills the holder for each row it is given. The context of
 * binding.root is used for both the string lookups and the dialog.
 */
package transaction.detail.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InfoDialog
import id.branero.mila.transactions.R
import module.feature.transactions.databinding.ItemInfoBinding
import module.libraries.common.model.KeyValueData

/**
 * Built only through create.
 */
class InfoViewHolder private constructor(private val binding: ItemInfoBinding) :
  RecyclerView.ViewHolder(binding.root) {

  // This holder's own view's context, used by the info dialog
  private val context: Context get() = binding.root.context

  /**
   * Each call sets a new click listener on the key, replacing the previous one, so a recycled
   * holder never keeps more than one.
   */
  fun bind(item: KeyValueData.Info.Row) {

    // Apply key formatting
    item.theme.keyType.apply {
      applyTextColor(fontColor, binding.textKey)
      applyTextStyle(fontType, binding.textKey)
    }

    // Apply value formatting
    item.theme.valueType.apply {
      applyTextColor(fontColor, binding.textValue)
      applyTextStyle(fontType, binding.textValue)
    }

    binding.textKey.text = item.key
    binding.textValue.text = item.value

    binding.textKey.setOnClickListener {
      val infoTitle = context.getString(R.string.mila_transaction_finish_label_title_fee_info)
      val description = context.getString(R.string.mila_transaction_finish_label_description_fee_info)
      showInfoDialog(infoTitle, description)
    }

  }

  /**
   * A blank colour string leaves the current text colour unchanged; any other value must be
   * accepted by Color.parseColor, for example "#FF0000", or it throws IllegalArgumentException.
   */
  private fun applyTextColor(value: String, view: AppCompatTextView) {
    if (value.isNotBlank()) {
      val color = Color.parseColor(value)
      view.setTextColor(color)
    }
  }

  /**
   * Only the exact strings "bold" and "italic" change the style; null or any other value, such as
   * "Bold", gives NORMAL.
   */
  private fun applyTextStyle(style: String?, view: AppCompatTextView) {
    val styleOpt = when (style) {
      "bold" -> Typeface.BOLD
      "italic" -> Typeface.ITALIC
      else -> Typeface.NORMAL
    }
    // Passing the current typeface keeps its font family and applies only the chosen style.
    view.setTypeface(view.typeface, styleOpt)
  }

  companion object Factory {
    fun create(parent: ViewGroup): InfoViewHolder {

      // attachToRoot is false because RecyclerView attaches item views itself; the parent is still
      // needed for layout params.
      val binding =
        ItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return InfoViewHolder(binding)
    }
  }

  /**
   * Uses this holder's own view's context.
   */
  private fun showInfoDialog(title: String, description: String) {
    InfoDialog(context)
      .showInfo(title, description)
  }
}
