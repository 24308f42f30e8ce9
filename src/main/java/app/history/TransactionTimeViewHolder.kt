/*
 * Row of a RecyclerView list of single-choice transaction time options. create inflates the row
 * and stores the parent's application context in the companion. bind sets the title, shows the
 * radio and the bold title style only for the checked item, and routes a row click to listener
 * with the bound option.
 */
package app.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import id.branero.mila.R
import module.feature.history.databinding.ItemTransactionTimeBinding
import transaction.TransactionTime

class TransactionTimeViewHolder(private val binding: ItemTransactionTimeBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        lateinit var appContext: Context

        fun create(parent: ViewGroup): TransactionTimeViewHolder {
            // Each create overwrites the shared context with the latest parent's application context.
            appContext = parent.context.applicationContext
            return TransactionTimeViewHolder(
                ItemTransactionTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(transactionTime: TransactionTime, isChecked: Boolean, listener: (TransactionTime) -> Unit) {
        with(binding) {
            textTitle.setText(transactionTime.name)
            // INVISIBLE rather than GONE keeps the radio's space, so the title does not shift when
            // the checked item changes.
            radio.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE

            TextViewCompat.setTextAppearance(
                textTitle,
                if (isChecked) R.style.MilaSubtitleBold_14 else R.style.MilaBodyRegular_14
            )

            // Set on every bind, so a recycled holder reports its latest item.
            root.setOnClickListener { onItemClick(listener, transactionTime, it) }
        }
    }

    private fun onItemClick(listener: (TransactionTime) -> Unit, transactionTime: TransactionTime, view: View) {
        listener(transactionTime)
    }
}
