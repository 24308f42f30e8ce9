/*
 * Shows one key/value row with a copy button. create() inflates the layout and stores the
 * application context in the companion. bind() fills both texts and wires the button. A click puts
 * the row's value on the clipboard, using the key as the clip label.
 */
package transaction.detail.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.branero.mila.transactions.R
import module.feature.transactions.databinding.ItemCopyableBinding
import module.libraries.common.model.KeyValueData
import util.StringUtils

class CopyableViewHolder private constructor(
    private val binding: ItemCopyableBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        // Set on every create(); used to reach the clipboard service.
        lateinit var context: Context
        fun create(parent: ViewGroup): CopyableViewHolder {
            return CopyableViewHolder(
                ItemCopyableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).also { context = parent.context.applicationContext }
            )
        }
    }


    fun bind(row: KeyValueData.Info.Row) {
        binding.apply {
            // The listener captures this row, so a recycled holder copies whichever row it was
            // last bound to.
            buttonCopy.setOnClickListener {
                copyText(
                    row.key,
                    row.value
                )
            }
            // A key or value that StringUtils.isEmpty reports as empty is shown as the empty-label
            // string, but the copy button still copies the raw strings.
            textKey.text = if (StringUtils.isEmpty(row.key)) root.context.getString(R.string.mila_transactions_finish_label_empty) else row.key
            textValue.text = if (StringUtils.isEmpty(row.value)) root.context.getString(R.string.mila_transactions_finish_label_empty) else row.value
        }
    }


    private fun copyText(label: String, text: String) {
        // Uses the companion context, which holds the application context from the most recent
        // create(); if no clipboard service comes back, nothing is copied.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(label, text)
        clipboard?.setPrimaryClip(clip)
    }
}
