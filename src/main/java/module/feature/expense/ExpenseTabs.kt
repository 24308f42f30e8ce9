/*
 * Pairs each tab fragment with its label string resource. List order sets tab order, and each
 * fragment is created once, when this top-level list is first initialized.
 */
package module.feature.expense

import androidx.viewbinding.ViewBinding
import app.base.ActivityNavigationFragment
import id.branero.mila.expense.R
import module.feature.expense.ui.activeexpense.ActiveExpenseFragment
import module.feature.expense.ui.doneexpense.DoneExpenseFragment

val tabs: List<Pair<ActivityNavigationFragment<out ViewBinding>, Int>> = listOf(
    ActiveExpenseFragment() to R.string.mila_expense_home_tab_label_active,
    DoneExpenseFragment() to R.string.mila_expense_home_tab_label_done
)
