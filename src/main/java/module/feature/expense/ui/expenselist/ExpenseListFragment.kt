/*
 * Shows the expense pages as swipeable tabs and opens the detail screen when an expense is
 * selected in the activity-scoped ExpenseViewModel. TabLayoutMediator keeps the tab strip and the
 * ViewPager in step, taking each title from TabPagerAdapter. The selection observer navigates and
 * then clears the selection.
 */
package module.feature.expense.ui.expenselist

import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.ActivityNavigationFragment
import com.google.android.material.tabs.TabLayoutMediator
import module.feature.expense.ExpenseNavigation
import module.feature.expense.ExpenseViewModel
import module.feature.expense.databinding.FragmentExpenseListBinding
import app.expense2.ExpenseModel as Expense
import expense.ui.TabPagerAdapter
import ui.extensions.observeWithCallback

class ExpenseListFragment: ActivityNavigationFragment<FragmentExpenseListBinding>() {

    private val viewModel: ExpenseViewModel by activityViewModels()

    private lateinit var expenseTabAdapter: TabPagerAdapter

    override fun initializeView(binding: FragmentExpenseListBinding) {
        with(viewBinding) {
            expenseTabAdapter = TabPagerAdapter(this@ExpenseListFragment)
            viewPager.adapter = expenseTabAdapter
            // attach() fills the tab strip from the pager and labels each tab with the adapter's
            // title for that position.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = expenseTabAdapter.getPageTitle(position)
            }.attach()
        }

        observeWithCallback(viewModel.expense to ::onActiveExpenseSelected)
    }

    /**
     * Null is ignored, so only an actual selection opens the detail screen, and the selection is
     * then cleared through clearExpense.
     */
    private fun onActiveExpenseSelected(expense: Expense?) {
        if (expense != null) {
            findNavController().navigate(ExpenseNavigation.detailAction())
            viewModel.clearExpense()
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentExpenseListBinding {
        return FragmentExpenseListBinding.inflate(layoutInflater)
    }
}
