/*
 * Hosts the expense navigation graph and keeps two action buttons in step with the current screen.
 * After the view is bound, a destination listener shows Add on the list, shows Edit on the detail
 * and hides both on every other screen. Add navigates to the new-expense screen. Edit opens an
 * amount sheet whose result goes to the shared view model, so the screen showing that expense gets
 * the new amount.
 */
package module.feature.expense.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.expense.ExpenseAmountSheet
import expense.navigation.NewExpenseNavigator
import app.base.NavigationBaseActivity
import ui.extensions.hide
import ui.extensions.show
import id.branero.mila.expense.R
import module.feature.expense.ExpenseViewModel
import module.feature.expense.databinding.ActivityExpenseBinding
import module.libraries.widget.toolbar.WidgetAppToolbar

class ExpenseActivity : NavigationBaseActivity<ActivityExpenseBinding, NewExpenseNavigator>() {

    /** The same instance as the expense screens' activityViewModels. */
    private val viewModel: ExpenseViewModel by viewModels()

    override fun getNavHostId(): Int = R.id.nav_host_fragment

    override fun getNavigationGraphId(): Int = R.navigation.nav_expense_graph

    override fun getToolbar(): Toolbar = viewBinding.toolbar

    override fun createBinding(): ActivityExpenseBinding {
        return ActivityExpenseBinding.inflate(layoutInflater)
    }

    override fun createAction(navController: NavController): NewExpenseNavigator {
        return NewExpenseNavigator(navController)
    }

    override fun onViewBound(binding: ActivityExpenseBinding) {
        super.onViewBound(binding)
        // The listener is added only when navController is non-null; otherwise the buttons keep
        // the visibility set by the layout.
        navController?.addOnDestinationChangedListener { navController, destination, arguments ->
            onDestinationChanged(navController, destination, arguments)
        }
        viewBinding.addButton.setOnClickListener { onAddButtonClick(it) }
        viewBinding.editButton.setOnClickListener { onEditButtonClick(it) }
    }

    override fun getAppToolbar(): WidgetAppToolbar = viewBinding.appBar

    /**
     * Gives the same fixed name for any context; the context is not read.
     */
    fun getScreenName(context: Context): String = "in"

    override fun onDestinationChanged(
        @Suppress("UNUSED_PARAMETER") navController: NavController,
        destination: NavDestination,
        @Suppress("UNUSED_PARAMETER") arguments: Bundle?) {
        // Each of the three listed screens gets its own button state, and any other destination
        // falls to else and hides both.
        when (destination.id) {
            R.id.detailExpenseFragment -> {
                showEditButton()
            }
            R.id.expenseListFragment -> {
                showAddButton()
            }
            R.id.expenseSuccessFragment -> {
                hideActionButtonsOnSuccess()
            }
            else -> {
                hideActionButtons()
            }
        }
    }

    private fun onAddButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateToNewExpense()
    }

    /**
     * Edit (shown on the detail) opens the amount sheet; its amount goes to the expense shown.
     */
    private fun onEditButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateToNewExpenseFromEdit()
    }

    private fun navigateToNewExpense() {
        navController?.navigate(R.id.newExpenseFragment)
    }

    private fun navigateToNewExpenseFromEdit() {
        // Dots are stripped before parsing, so a sheet value of "1.500.000" becomes "1500000" and
        // then 1500000L; after stripping, the text must hold only digits, or toLong throws.
        ExpenseAmountSheet { amount -> viewModel.updateAmount(amount.replace(".", "").toLong()) }
            .show(supportFragmentManager, "update-amount")
    }

    private fun hideActionButtons() {
        viewBinding.addButton.hide()
        viewBinding.editButton.hide()
    }

    /**
     * Each helper sets both buttons, so the result does not depend on which screen came before.
     */
    private fun showEditButton() {
        viewBinding.addButton.hide()
        viewBinding.editButton.show()
    }

    private fun showAddButton() {
        viewBinding.addButton.show()
        viewBinding.editButton.hide()
    }

    private fun hideActionButtonsOnSuccess() {
        hideActionButtons()
    }
}
