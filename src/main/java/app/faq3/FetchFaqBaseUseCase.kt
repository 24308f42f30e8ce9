/*
 * Passes the category id, page and limit from Params unchanged to
 * FaqRepository.getFaqByCategoryIdList.
 */
package app.faq3

import app.faq.FaqData
import app.faq2.FaqRepository
import app.resources3.UseCase2

/** One page of the questions in a category. */
class FetchFaqBaseUseCase(private val repository: FaqRepository) : UseCase2<FaqData, FetchFaqBaseUseCase.Params>() {
    override suspend fun execute(params: Params?): FaqData {
        // Null params throw an IllegalArgumentException, because there is no default page or
        // limit.
        val p = requireNotNull(params) { "param FetchFaqBaseUseCase not available" }
        return repository.getFaqByCategoryIdList(p.categoryId, p.page, p.limit)
    }

    data class Params(val categoryId: Int, val page: Int, val limit: Int)
}
