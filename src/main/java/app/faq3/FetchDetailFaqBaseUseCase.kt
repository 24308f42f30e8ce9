/*
 * Loads one FAQ entry through FaqRepository.getDetailFaq, keyed by Params.id.
 */
package app.faq3

import app.faq.DetailFaqModel
import app.faq2.FaqRepository
import app.resources3.UseCase2

/** One question with its answer. */
class FetchDetailFaqBaseUseCase(private val repository: FaqRepository) : UseCase2<DetailFaqModel, FetchDetailFaqBaseUseCase.Params>() {
    /**
     * requireNotNull turns null params into an IllegalArgumentException with this message before
     * the repository is called.
     */
    override suspend fun execute(params: Params?): DetailFaqModel =
        repository.getDetailFaq(requireNotNull(params) { "param FetchDetailFaqBaseUseCase not available" }.id)

    data class Params(val id: Int)
}
