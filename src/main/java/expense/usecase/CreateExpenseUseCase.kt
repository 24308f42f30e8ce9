/*
 * A use case contract producing an ExpenseModel from CreateExpenseUseCaseImpl.Params.
 */
package expense.usecase

import app.expense2.ExpenseModel
import app.resources3.UseCase

interface CreateExpenseUseCase : UseCase<ExpenseModel, CreateExpenseUseCaseImpl.Params>
