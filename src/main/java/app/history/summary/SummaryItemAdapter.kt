/*
 * Renders history summary rows, choosing each row's icon and labels from its SummaryType id.
 * Product-digital and expense rows also get a collapsible nested list of SummaryDetail items.
 * Expansion is tracked by one selectedPosition shared by all rows. Tapping a row's detail label
 * records that row's position and rebinds the whole list, and bindDetails then toggles only the
 * row at that position while collapsing the others.
 */
package app.history.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history4.SummaryData
import collection.BindingAdapter
import id.branero.mila.R
import module.feature.history.databinding.ItemSummaryBinding
import ui.extensions.hide
import ui.extensions.show

class SummaryItemAdapter : BindingAdapter<ItemSummaryBinding, SummaryData>() {
    /**
     * Position of the row whose details toggle on the next bind; it starts at 0, so the first row
     * is the one toggled on the initial bind.
     */
    private var selectedPosition = 0
    private val detailTypes = listOf(
        SummaryType.PRODUCT_DIGITAL.id, SummaryType.EXPENSE.id
    )

    private fun onToggleClick(holder: RecyclerView.ViewHolder, view: View) {
        // Read at tap time, so this is where the row sits now rather than where it was when bound.
        selectedPosition = holder.absoluteAdapterPosition
        notifyDataSetChanged()
    }

    /**
     * position and selectedPos are only compared for equality, so the order in which callers pass
     * them does not change the result.
     */
    private fun ItemSummaryBinding.bindDetails(item: SummaryData, position: Int, selectedPos: Int) {
        // A new nested adapter and layout manager are attached on every bind, then filled with
        // this item's details.
        val adapter = DetailSummaryAdapter()
        with(recyclerDetailsSummary) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.replaceItems(item.summaryDetails)
        var drawable = R.drawable.ic_mini_system_chevron_down
        // Toggling reads the list's current visibility. With row 2 expanded, tapping row 2 again
        // keeps selectedPosition at 2, and the rebind finds the list visible and hides it. Tapping
        // row 4 instead hides row 2's list through the else branch and shows row 4's list with the
        // up chevron.
        if (position == selectedPos) {
            with(recyclerDetailsSummary) {
                if (visibility == View.VISIBLE) {
                    hide()
                } else {
                    show()
                    drawable = R.drawable.ic_mini_system_chevron_up
                }
            }
        } else {
            recyclerDetailsSummary.hide()
        }
        txtDetailSummary.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, drawable, 0
        )
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemSummaryBinding = ItemSummaryBinding.inflate(inflater)

    override fun bindItem(
        binding: ItemSummaryBinding, item: SummaryData, holder: RecyclerView.ViewHolder
    ) = with(binding) {
        // These defaults apply to EXPENSE and to any id without a branch below, which keep the
        // cash-out icon and the expense labels.
        var iconItem =
            id.branero.mila.history.R.mipmap.il_small_graphicon_cashout_document
        var labelRevenue =
            id.branero.mila.history.R.string.mila_history_summary_label_expense_amount
        var labelTotalTrx =
            id.branero.mila.history.R.string.mila_history_summary_label_expense_number
        when (item.id) {
            SummaryType.QR.id -> {
                iconItem =
                    id.branero.mila.history.R.mipmap.il_small_graphicon_qr_transaction
                labelRevenue =
                    id.branero.mila.history.R.string.mila_history_summary_label_qr_revenue
                labelTotalTrx =
                    id.branero.mila.history.R.string.mila_history_summary_label_qr_trxnumber
            }
            SummaryType.DEPOSIT.id -> {
                iconItem =
                    id.branero.mila.history.R.mipmap.il_small_graphicon_deposit
                labelRevenue =
                    id.branero.mila.history.R.string.mila_history_summary_label_topup_amount
                labelTotalTrx =
                    id.branero.mila.history.R.string.mila_history_summary_label_topup_number
            }
            SummaryType.PRODUCT_DIGITAL.id -> {
                iconItem =
                    id.branero.mila.history.R.mipmap.il_small_graphicon_digital_product
                labelRevenue =
                    id.branero.mila.history.R.string.mila_history_summary_label_ppob_revenue
                labelTotalTrx =
                    id.branero.mila.history.R.string.mila_history_summary_label_ppob_trxnumber
            }
        }

        txtTitle.text = item.title
        txtRevenueAmount.text = item.totalAmount
        txtTotalTransactionAmount.text = item.infoCount
        imgIcon.setImageResource(iconItem)

        contentLayout.let {
            val context = it.context
            txtRevenueLabel.text = context.getString(labelRevenue)
            txtTotalTransactionLabel.text = context.getString(labelTotalTrx)
        }
        with(txtDetailSummary) {
            // Only ids in detailTypes get the toggle label, the divider and the nested list; other
            // rows hide both the label and the list.
            if (detailTypes.contains(item.id)) {
                show()
                dividerSummaryItem.show()
                bindDetails(item, selectedPosition, holder.absoluteAdapterPosition)
            } else {
                hide()
                recyclerDetailsSummary.hide()
                // INVISIBLE keeps the divider's layout space without drawing it.
                dividerSummaryItem.visibility = View.INVISIBLE
            }
        }
        txtDetailSummary.setOnClickListener { v ->
            onToggleClick(holder, v)
        }
    }

    override fun SummaryData.extractKey(): String = title
}
