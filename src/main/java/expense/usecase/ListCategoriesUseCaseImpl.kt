/*
 * Returns ExpenseRepository.getCategoryList directly, and never reads params, so null and Unit
 * behave the same.
 */
package expense.usecase

import app.expense2.CategoryModel
import expense2.ExpenseRepository

class ListCategoriesUseCaseImpl(private val repository: ExpenseRepository) : ListCategoriesUseCase{
    override suspend fun execute(params: Unit?): List<CategoryModel> = repository.getCategoryList()
}
