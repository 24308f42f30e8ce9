/*
 * Lists the active expenses in a spaced RecyclerView and forwards a tapped expense to the
 * activity-scoped ExpenseViewModel, so the other expense screens sharing that model can see it.
 */
package module.feature.expense.ui.activeexpense

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.ActivityNavigationFragment
import expense.ui.ExpenseAdapter
import id.branero.mila.R
import module.feature.expense.ExpenseViewModel
import module.feature.expense.databinding.FragmentActiveExpenseBinding
import ui.recyclerview.spacing.ItemSpacingDecoration

class ActiveExpenseFragment : ActivityNavigationFragment<FragmentActiveExpenseBinding>() {

    private val viewModel: ExpenseViewModel by activityViewModels()

    private val adapter = ExpenseAdapter()

    init {
        // The click listener is set once, when the fragment is constructed and before any view
        // exists, and it stays with the adapter when the view is recreated.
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
            // The adapter is attached first, then filled with the active expenses from the server.
            viewModel.expenses("ACTIVE").observe(viewLifecycleOwner) { this@ActiveExpenseFragment.adapter.replaceItems(it) }
            // The fetch starts only after the observer is attached, and it runs again each time
            // the view is initialized.
            viewModel.fetchExpenses("ACTIVE")
        }
    }
}
