/*
 * Sends a complaint by forwarding Params to FaqRepository.submitQuestion and returning its
 * SubmitComplaintModel.
 */
package app.faq3

import app.faq.SubmitComplaintModel
import app.faq2.FaqRepository
import app.resources3.UseCase2

/** Sends a complaint (category, sub-category, title, detail) from the help centre's form. */
class SubmitComplaintUseCase(private val repository: FaqRepository) : UseCase2<SubmitComplaintModel, SubmitComplaintUseCase.Params>() {
    override suspend fun execute(params: Params?): SubmitComplaintModel {
        // Null params throw an IllegalArgumentException before anything is sent.
        val p = requireNotNull(params) { "param SubmitComplaintUseCase not available" }
        // Both ids are Int, so swapping them here would still compile.
        return repository.submitQuestion(p.categoryId, p.subCategoryId, p.title, p.detail)
    }

    data class Params(val categoryId: Int, val subCategoryId: Int, val title: String, val detail: String)
}
