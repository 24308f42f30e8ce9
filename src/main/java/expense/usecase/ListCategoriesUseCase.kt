/*
 * A use case contract returning the category list, with Unit as its parameter type.
 */
package expense.usecase

import app.expense2.CategoryModel
import app.resources3.UseCase

interface ListCategoriesUseCase : UseCase<List<CategoryModel>, Unit>
