/*
 * Implements the FAQ repository by passing each suspend call straight to the service obtained from
 * the factory. Arguments and results pass through unchanged, with no caching, mapping or error
 * handling here. So any exception from the service reaches the caller.
 */
package faq.data

import app.faq.CategoryModel
import app.faq.DetailFaqModel
import app.faq.FaqData
import app.faq.SubmitComplaintModel
import faq.datasource.FaqServiceFactory
import app.faq2.FaqRepository

/**
 * Every method calls factory.getService() anew, so the repository keeps no service reference of
 * its own.
 */
class FaqRepositoryImpl(private val factory : FaqServiceFactory) :FaqRepository {
    override suspend fun submitQuestion(
        categoryId: Int,
        subCategoryId: Int,
        title: String,
        detail: String
    ): SubmitComplaintModel {
        return factory.getService().submitQuestion(categoryId, subCategoryId, title, detail)
    }

    override suspend fun getCategoryList(): List<CategoryModel> {
        return factory.getService().getCategoryList()
    }

    override suspend fun getDetailFaq(faqId: Int): DetailFaqModel {
        return factory.getService().getDetailFaq(faqId)
    }

    override suspend fun getFaqByCategoryIdList(
        categoryId: Int,
        page: Int,
        limit: Int
    ): FaqData {
        // Page and limit are passed through as given, with no range checks here.
        return factory.getService().getFaqByCategoryIdList(categoryId, page, limit)
    }

    override suspend fun getPopularList(): List<FaqData.FaqModel> {
        return factory.getService().getPopularList()
    }

    override suspend fun getSubCategoryList(parentCategoryId: Int): List<CategoryModel> {
        return factory.getService().getSubCategoryList(parentCategoryId)
    }

}
