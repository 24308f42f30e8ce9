/*
 * Suspending operations that create an expense and fetch categories or expenses filtered by
 * status.
 */
package expense2

import app.expense2.CategoryModel
import app.expense2.ExpenseModel
import module.domain.expense.data.request.CreateExpenseRequest

interface ExpenseService {
    suspend fun createExpense(createExpense: CreateExpenseRequest) : ExpenseModel
    suspend fun getCategoryList() : List<CategoryModel>
    suspend fun getExpenseList(status: String) : List<ExpenseModel>
}
