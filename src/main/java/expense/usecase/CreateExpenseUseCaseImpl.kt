/*
 * Creates an expense by passing Params.expenseRequest to ExpenseRepository.createExpense and
 * returning the ExpenseModel it produces.
 */
package expense.usecase

import app.expense2.ExpenseModel
import expense2.ExpenseRepository
import module.domain.expense.data.request.CreateExpenseRequest

class CreateExpenseUseCaseImpl(private val repository: ExpenseRepository) :
    CreateExpenseUseCase {
    data class Params(
        val expenseRequest: CreateExpenseRequest
    )

    override suspend fun execute(params: Params?): ExpenseModel {
        if (params != null) {
            repository.createExpense(params.expenseRequest)?.let {
                return it
            }
        }
        /**
         * Thrown for null params and also when createExpense returns null.
         */
        throw RuntimeException("CreateExpenseUseCase param is not available")
    }

}
