/*
 * Shows a section title. create inflates the title layout without attaching it, and setLabel
 * writes the given text, replacing whatever a recycled holder showed before.
 */
package transaction.detail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import module.feature.transactions.databinding.ItemTitleBinding

class TitleViewHolder private constructor(private val binding: ItemTitleBinding) :
  RecyclerView.ViewHolder(binding.root) {


  fun setLabel(labelItem: String) {
    binding.textTitle.text = labelItem
  }


  companion object Factory {
    fun create(parent: ViewGroup): TitleViewHolder {
      val binding =
        ItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return TitleViewHolder(binding)
    }
  }
}
