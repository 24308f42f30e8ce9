package module.feature.expense

import a2.a_2
import app.base.ActivityNavigationFragment
import id.branero.mila.expense.R
import module.feature.expense.ui.activeexpense.ActiveExpenseFragment
import module.feature.expense.ui.doneexpense.DoneExpenseFragment

/**
 * List order is tab order. Fragment instances are created once, on first access.
 */
val tabs: List<Pair<ActivityNavigationFragment<out a_2>, Int>> = listOf(
    ActiveExpenseFragment() to R.string.mila_expense_home_tab_label_active,
    DoneExpenseFragment() to R.string.mila_expense_home_tab_label_done
)
