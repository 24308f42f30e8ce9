/*
 * Shows the expense held in the activity-scoped ExpenseViewModel as a key-value list and lets the
 * user finish it. Each value emitted by detail rebuilds every row from that expense, and each
 * deletion signal pops this screen off the back stack. The finish row's action calls deleteExpense
 * on the same view model.
 */
package module.feature.expense.ui.detailexpense

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.expense2.ExpenseModel
import app.base.ActivityNavigationFragment
import id.branero.mila.R
import app.keytext.RowItem
import formatting.NumberParser
import module.feature.expense.ExpenseViewModel
import module.feature.expense.databinding.FragmentDetailExpenseBinding

class DetailExpenseFragment : ActivityNavigationFragment<FragmentDetailExpenseBinding>() {

    /** The expense picked on the list, and its edit (the activity's amount sheet) and delete. */
    private val viewModel: ExpenseViewModel by activityViewModels()

    override fun inflateBinding(container: ViewGroup?): FragmentDetailExpenseBinding {
        return FragmentDetailExpenseBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentDetailExpenseBinding) {
        // The view is bound to the view lifecycle owner before the detail observer can deliver
        // rows to it.
        binding.keyValueView.bind(viewLifecycleOwner)
        viewModel.detail.observe(viewLifecycleOwner) { showExpense(binding, it) }
        // A deleted expense leaves the detail for the list, which loads again.
        viewModel.deleted.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    /**
     * Builds the full list on every call rather than patching rows, so no row from an earlier
     * expense is kept.
     */
    private fun showExpense(binding: FragmentDetailExpenseBinding, expense: ExpenseModel) {
        // Rows are shown in the order they are added, with the values of the expense.
        val entries = arrayListOf<RowItem>()

        // For an amount of 150000 the value reads "Rp" followed by whatever
        // NumberParser.formatLong gives for 150000.
        entries.add(RowItem.PictureValueRow(
                title = "Nominal Pengeluaran",
                value = "Rp" + NumberParser.formatLong(expense.amount),
                picture = R.drawable.ic_medium_outline_bill_amount))

        // A LoadingRow sits between groups of rows, and five of them appear in the list.
        entries.add(RowItem.LoadingRow())

        entries.add(RowItem.PlainValueRow(
                title = "Kategori",
                value = expense.category.name))

        entries.add(RowItem.LoadingRow())

        entries.add(RowItem.PlainValueRow(
                title = "Nama Pengeluaran",
                value = expense.name))

        entries.add(RowItem.LoadingRow())

        entries.add(RowItem.PlainValueRow(
                title = "Deskripsi",
                value = expense.description))

        entries.add(RowItem.LoadingRow())

        // A title row opens the group of four input rows that follow it.
        entries.add(RowItem.TitleRow(
                title = "Detail Pengeluaran"))

        entries.add(RowItem.InputRow(
                title = "Id Catatan",
                value = expense.receiptNumber))

        entries.add(RowItem.InputRow(
                title = "Frekuensi Pengeluaran",
                value = expense.frequencyType))

        // Start and end dates are joined with a spaced dash, so the value reads startDate, then "
        // - ", then endDate.
        entries.add(RowItem.InputRow(
                title = "Periode Pengeluaran",
                value = expense.startDate + " - " + expense.endDate))

        entries.add(RowItem.InputRow(
                title = "Pegeluaran Berikutnya",
                value = expense.nextDate))

        entries.add(RowItem.LoadingRow())

        // The description is empty, so this row's text is the label alone. Finishing removes the note.
        entries.add(RowItem.PictureDescriptionRow(
                title = "Selesaikan Pengeluaran",
                picture = R.drawable.ic_medium_outline_bill_amount,
                description = "",
                action = { viewModel.deleteExpense() }))

        // Each call replaces the whole collection with a new ArrayList copied from entries.
        binding.keyValueView.formCollection = ArrayList(entries)
    }
}
