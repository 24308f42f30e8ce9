/*
 * Builds argument-free NavDirections from one navigation action resource id, and each call to
 * detailAction returns a new instance.
 */
package module.feature.expense

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import id.branero.mila.expense.R

class ExpenseNavigation {
    companion object {
        fun detailAction(): NavDirections = ActionOnlyNavDirections(R.id.action_expenseListFragment_to_detailExpenseFragment)
    }
}
