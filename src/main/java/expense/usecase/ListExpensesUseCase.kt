package expense.usecase

import app.expense2.ExpenseModel
import app.resources3.UseCase

/**
 * Params is the status of the list: ACTIVE or DONE.
 */
interface ListExpensesUseCase : UseCase<List<ExpenseModel>, String>
