package module.feature.expense.ui.activeexpense

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.ActivityNavigationFragment
import expense.ui.Expense2 as Expense
import expense.ui.ExpenseAdapter
import id.branero.mila.R
import module.feature.expense.ExpenseViewModel
import module.feature.expense.databinding.FragmentActiveExpenseBinding
import ui.recyclerview.spacing.ItemSpacingDecoration

class ActiveExpenseFragment : ActivityNavigationFragment<FragmentActiveExpenseBinding>() {

    /**
     * The view model is scoped to the activity, so the expense picked here stays readable by other
     * screens after this fragment is gone.
     */
    private val viewModel: ExpenseViewModel by activityViewModels()

    private val adapter = ExpenseAdapter()

    init {
        // A click only stores the expense in the shared view model; no navigation starts here.
        adapter.setItemClickListener { expense -> viewModel.setExpense(expense) }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentActiveExpenseBinding {
        return FragmentActiveExpenseBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentActiveExpenseBinding) {
        with (viewBinding.recyclerActiveExpense) {
            addItemDecoration(ItemSpacingDecoration(
                    spacing = resources.getDimensionPixelSize(R.dimen.standard_margin_1x),
                    displayMode = 1))
            adapter = this@ActiveExpenseFragment.adapter
            // The adapter is attached first, then filled with eight fixed entries with ids 1 to 8.
            this@ActiveExpenseFragment.adapter.replaceItems(listOf(
                    Expense(1, "Item 1"),
                    Expense(2, "Item 1"),
                    Expense(3, "Item 1"),
                    Expense(4, "Item 1"),
                    Expense(5, "Item 1"),
                    Expense(6, "Item 1"),
                    Expense(7, "Item 1"),
                    Expense(8, "Item 1")))
        }
    }
}
