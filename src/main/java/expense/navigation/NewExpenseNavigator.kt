/*
 * Gives the new-expense screen one navigation step, to the expense success page, through the
 * inherited navigateToPage.
 */
package expense.navigation

import androidx.navigation.NavController
import app.navigation.PageNavigator
import id.branero.mila.expense.R

class NewExpenseNavigator(navigation: NavController) :
    PageNavigator(navigation) {

    fun navigateToExpenseSuccess(){
        navigateToPage(R.id.action_newExpenseFragment_to_expenseSuccessFragment)
    }
}
