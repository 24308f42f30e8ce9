/*
 * Shows one history transaction as a list row, with the account name as the title and the account
 * number as the description. A tap passes the same transaction and EmptyStateAction.ITEM_CLICK to
 * the caller's callback. The Factory inflates the row against the parent without attaching it, so
 * that RecyclerView can attach it itself.
 */
package paymerchant.history.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.paging.setSafeOnClickListener
import emptystate.EmptyStateAction
import module.domain.paymerchant.domain.model.HistoryTransactionData
import module.feature.paymerchant.databinding.ItemHistoryTrxBinding

class HistoryTransactionViewHolder private constructor(
    private val binding: ItemHistoryTrxBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: HistoryTransactionData?, callback: (HistoryTransactionData, EmptyStateAction) -> Unit) {
        val r = binding
        // A null item changes nothing, so a recycled row keeps the texts and click listener from
        // its previous bind.
        if (data != null) {
            r.title.text = data.accountName
            r.description.text = data.accountNumber
            r.root.setSafeOnClickListener {
                callback.invoke(data, EmptyStateAction.ITEM_CLICK)
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): HistoryTransactionViewHolder {
            val r = ItemHistoryTrxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HistoryTransactionViewHolder(r)
        }
    }
}
