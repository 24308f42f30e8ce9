/*
 * Each call awaits one API request and converts its data field. Missing lists become empty lists,
 * and a missing single object becomes a default model, so callers get no null lists or models. The
 * paging call reads data directly; only its meta may be missing.
 */
package faq.datasource

import app.faq.CategoryModel
import app.faq.DetailFaqModel
import app.faq.FaqData
import app.faq.SubmitComplaintModel
import app.faq2.FaqService
import module.domain.faq.data.request.SubmitComplaintRequest
import module.domain.faq.datasource.remote.FaqApiService

/** The FAQ service over the network API: maps each response's data to the app's models. */
class FaqPrimaryService(private val api: FaqApiService) : FaqService {

    override suspend fun getCategoryList(): List<CategoryModel> =
        api.getCategoryList().data.orEmpty().map { it.toModel() }

    override suspend fun getSubCategoryList(parentCategoryId: Int): List<CategoryModel> =
        api.getSubCategoryList(parentCategoryId).data.orEmpty().map { it.toModel() }

    override suspend fun getFaqByCategoryIdList(categoryId: Int, page: Int, limit: Int): FaqData {
        val data = api.getFaqByCategoryIdList(categoryId, page, limit).data
        // A missing meta gives a FaqData with null meta, and a missing list gives an empty list.
        return FaqData(data.meta?.toModel(), data.list.orEmpty().map { it.toModel() })
    }

    override suspend fun getDetailFaq(faqId: Int): DetailFaqModel =
        api.getDetailFaq(faqId).data?.toModel() ?: DetailFaqModel()

    override suspend fun getPopularList(): List<FaqData.FaqModel> =
        api.getPopularList().data.orEmpty().map { it.toModel() }

    /**
     * The four arguments go into the request body in this order. A response without data yields a
     * default SubmitComplaintModel().
     */
    override suspend fun submitQuestion(categoryId: Int, subCategoryId: Int, title: String, detail: String): SubmitComplaintModel =
        api.postSubmitComplaint(SubmitComplaintRequest(categoryId, subCategoryId, title, detail)).data?.toModel()
            ?: SubmitComplaintModel()
}
