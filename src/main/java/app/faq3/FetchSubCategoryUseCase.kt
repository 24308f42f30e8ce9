/*
 * Loads the sub-categories whose parent is Params.parentCategoryId through
 * FaqRepository.getSubCategoryList.
 */
package app.faq3

import app.faq.CategoryModel
import app.faq2.FaqRepository
import app.resources3.UseCase2

/** The sub-categories under one category (complaint form). */
class FetchSubCategoryUseCase(private val repository: FaqRepository) : UseCase2<List<CategoryModel>, FetchSubCategoryUseCase.Params>() {
    /**
     * requireNotNull makes null params throw an IllegalArgumentException instead of reaching the
     * repository.
     */
    override suspend fun execute(params: Params?): List<CategoryModel> =
        repository.getSubCategoryList(requireNotNull(params) { "param FetchSubCategoryUseCase not available" }.parentCategoryId)

    data class Params(val parentCategoryId: Int)
}
