/*
 * Loads the expense list for a status from the repository; a null status throws RuntimeException
 * instead.
 */
package expense.usecase

import app.expense2.ExpenseModel
import expense2.ExpenseRepository

class ListExpensesUseCaseImpl(private val repository: ExpenseRepository) : ListExpensesUseCase {
    override suspend fun execute(params: String?): List<ExpenseModel> =
        repository.getExpenseList(params ?: throw RuntimeException("ListExpensesUseCase param is not available"))
}
