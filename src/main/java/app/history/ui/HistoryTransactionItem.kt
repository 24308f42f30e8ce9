/*
 * Renders one HistoryTransaction as a list row and passes a tap to
 * TransactionViewModel.setSelectedTransaction. createViewHolder stores the item view's Context,
 * which bindView and the lazy status colour later read, so bindView must run after
 * createViewHolder on the same item. Payment rows show the sign joined to the amount, while other
 * categories show the total.
 */
package app.history.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.history.transaction.TransactionViewModel
import app.history4.HistoryCategory
import app.history4.TransactionStatus
import app.ui.binding.BindingViewHolder
import app.ui.item.BaseItem
import id.branero.mila.history.R
import module.domain.history.domain.model.HistoryTransaction
import module.feature.history.databinding.ItemTransactionBinding

class HistoryTransactionItem(
    private val viewModel: TransactionViewModel,
    private val model: HistoryTransaction,
) : BaseItem<HistoryTransactionItem.HistoryTransactionViewHolder>() {

    private lateinit var context: Context

    override val type: Int get() = hashCode()

    override val layoutRes: Int get() = R.layout.item_transaction

    /**
     * Resolved once, on first bind. SUCCESS and FAILED get their own colours, and PENDING and
     * UNKNOWN share the pending colour. Reading it before context is set throws, because context
     * is lateinit.
     */
    private val statusColor by lazy {
        val colorId = when(model.transactionStatus) {
            TransactionStatus.SUCCESS -> R.color.history_success_status
            TransactionStatus.FAILED -> R.color.history_failed_status
            TransactionStatus.PENDING -> R.color.history_pending_status
            TransactionStatus.UNKNOWN -> R.color.history_pending_status
        }
        ContextCompat.getColor(context, colorId)
    }

    /**
     * Plain concatenation, cached after first use: for example, sign "+" and amount "5000" give
     * "+5000".
     */
    private val receiptTitle by lazy {
        "${model.sign}${model.amount}"
    }

    override fun createViewHolder(v: View): HistoryTransactionViewHolder = HistoryTransactionViewHolder(v).apply {
        context = itemView.context
    }

    override fun bindView(holder: HistoryTransactionViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        with(holder.binding) {
            txtReceipt.text =
                context.getString(R.string.mila_history_receipt_number, model.receiptNumber)
            txtTitle.text = model.title
            txtNumber.text = model.customerNumber
            txtDate.text = model.transactionDate
            txtStatus.text = model.statusDescription
            txtStatus.setTextColor(statusColor)
            txtAmount.text = if (model.type == HistoryCategory.PAYMENT) {
                receiptTitle
            } else {
                model.total
            }

            // The listener passes the model captured by this item, not one looked up by holder
            // position.
            vHistory.setOnClickListener {
                viewModel.setSelectedTransaction(model)
            }
        }
    }

    class HistoryTransactionViewHolder(
        itemView: View,
    ) : BindingViewHolder<ItemTransactionBinding>(
            ItemTransactionBinding.inflate(LayoutInflater.from(itemView.context)),
    )
}
