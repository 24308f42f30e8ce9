/*
 * Shows one HistorySettlementTransaction as a row with its receipt number, amount and date. When
 * the row is tapped, it hands the same model to SettlementListener.onSettlementSelected. The
 * listener is required here, unlike the optional listeners of the load-more and no-connection
 * rows, and its interface is nested inside SettlementItem.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import app.history4.HistorySettlementTransaction
import app.ui.binding.BindingViewHolder
import app.ui.item.BaseItem
import id.branero.mila.history.R
import module.feature.history.databinding.ItemSettlementBinding

/**
 * Display [HistorySettlementTransaction]
 *
 */

class SettlementItem(private val onClick: SettlementListener, private val model: HistorySettlementTransaction): BaseItem<SettlementItem.ViewHolder>() {

    override val type: Int get() = hashCode()

    override val layoutRes: Int get() = R.layout.item_settlement

    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.apply {
            txtTitleSettlement.text = model.receiptNumber
            txtAmountSettlement.text = model.amount
            txtDateSettlement.text = model.transactionDate
            // The click lambda captures this item's model, so a recycled holder reports whichever
            // item bound it last.
            root.setOnClickListener { onClick.onSettlementSelected(model) }
        }
    }

    class ViewHolder(
        itemView: View,
    ) : BindingViewHolder<ItemSettlementBinding>(ItemSettlementBinding.inflate(LayoutInflater.from(itemView.context)))

    interface SettlementListener {
        fun onSettlementSelected(transaction: HistorySettlementTransaction)
    }
}
