/*
 * Shows a greeting section's title and description in two text views, built by create() and filled
 * by bind().
 */
package transaction.detail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.branero.mila.transactions.R
import module.feature.transactions.databinding.ItemGreetingBinding
import util.StringUtils

class GreetingViewHolder private constructor(
    private val binding: ItemGreetingBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): GreetingViewHolder {
            return GreetingViewHolder(
                ItemGreetingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(titleItem: String, descriptionItem: String) {
        binding.apply {
            // Either text falls back to the empty-label string when StringUtils.isEmpty reports it
            // as empty, so neither view is left blank; for example, title "" with description
            // "Done" shows the label and "Done".
            textTitle.text = if (StringUtils.isEmpty(titleItem)) root.context.getString(R.string.mila_transactions_finish_label_empty) else titleItem
            textDescription.text = if (StringUtils.isEmpty(descriptionItem)) root.context.getString(R.string.mila_transactions_finish_label_empty) else descriptionItem
        }
    }
}
