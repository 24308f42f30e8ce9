/*
 * Row of a RecyclerView list of transaction types with a checkbox, for picking several types. bind
 * mirrors the caller's isChecked in the checkbox and the title style. It shows or removes the
 * divider as showDivider says, and GONE frees the divider's space.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import id.branero.mila.R
import module.feature.history.databinding.ItemTransactionTypeBinding
import transaction.TransactionType

class TransactionTypeViewHolder(private val binding: ItemTransactionTypeBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): TransactionTypeViewHolder {
            return TransactionTypeViewHolder(
                ItemTransactionTypeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(transactionType: TransactionType, isChecked: Boolean, showDivider: Boolean, listener: (TransactionType) -> Unit) {
        with(binding) {
            textTitle.setText(transactionType.name)
            checkbox.isChecked = isChecked
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE

            TextViewCompat.setTextAppearance(
                textTitle,
                if (isChecked) R.style.MilaSubtitleBold_14 else R.style.MilaBodyRegular_14
            )

            // The row click only reports the type to listener and does not change the checkbox.
            // The new state appears when the caller binds again with the updated isChecked.
            root.setOnClickListener { onItemClick(listener, transactionType, it) }
        }
    }

    private fun onItemClick(listener: (TransactionType) -> Unit, transactionType: TransactionType, view: View) {
        listener(transactionType)
    }
}
