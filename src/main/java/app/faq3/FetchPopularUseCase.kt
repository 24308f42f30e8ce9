package app.faq3

import app.faq.FaqData
import app.faq2.FaqRepository
import app.resources3.UseCase2

/** The most asked questions shown on the FAQ home. */
class FetchPopularUseCase(private val repository: FaqRepository) : UseCase2<List<FaqData.FaqModel>, Unit>() {
    override suspend fun execute(params: Unit?): List<FaqData.FaqModel> = repository.getPopularList()
}
