/*
 * Lists expenses with status "DONE" and reports a tapped one to the ExpenseViewModel shared with
 * the host activity. Each view initialization adds item spacing, attaches the adapter, observes
 * the "DONE" list for the view's lifecycle and then requests a fetch.
 */
package module.feature.expense.ui.doneexpense

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.ActivityNavigationFragment
import id.branero.mila.R
import module.feature.expense.ExpenseViewModel
import module.feature.expense.databinding.FragmentDoneExpenseBinding
import expense.ui.ExpenseAdapter
import ui.recyclerview.spacing.ItemSpacingDecoration

class DoneExpenseFragment: ActivityNavigationFragment<FragmentDoneExpenseBinding>() {

    private val viewModel: ExpenseViewModel by activityViewModels()

    /**
     * The adapter is created once per fragment instance, so it outlives view recreation. A tap
     * only stores the selection in the activity-scoped model, which ExpenseListFragment observes.
     */
    private val adapter = ExpenseAdapter().apply {
        setItemClickListener { expense ->
            viewModel.setExpense(expense)
        }
    }

    override fun initializeView(binding: FragmentDoneExpenseBinding) {
        with(viewBinding) {
            recyclerDoneExpense.addItemDecoration(
                ItemSpacingDecoration(
                    recyclerDoneExpense.resources.getDimensionPixelSize(R.dimen.standard_margin_1x),
                    1
                )
            )

            recyclerDoneExpense.adapter = adapter

            // Replaces any current contents with the done expenses from the server every time a
            // view is initialized.
            viewModel.expenses("DONE").observe(viewLifecycleOwner) { adapter.replaceItems(it) }
            viewModel.fetchExpenses("DONE")
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentDoneExpenseBinding {
        return FragmentDoneExpenseBinding.inflate(layoutInflater)
    }
}
