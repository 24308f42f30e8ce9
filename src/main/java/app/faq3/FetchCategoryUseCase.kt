/*
 * A use case that returns FaqRepository.getCategoryList as it is; its params are Unit, so null is
 * accepted.
 */
package app.faq3

import app.faq.CategoryModel
import app.faq2.FaqRepository
import app.resources3.UseCase2

/** The FAQ's top-level categories. */
class FetchCategoryUseCase(private val repository: FaqRepository) : UseCase2<List<CategoryModel>, Unit>() {
    override suspend fun execute(params: Unit?): List<CategoryModel> = repository.getCategoryList()
}
