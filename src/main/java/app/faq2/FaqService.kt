/*
 * Declares suspending FAQ calls for top-level categories, their subcategories, paged FAQs per
 * category, FAQ details, popular entries and question submission.
 */
package app.faq2

import app.faq.CategoryModel
import app.faq.DetailFaqModel
import app.faq.FaqData
import app.faq.SubmitComplaintModel

interface FaqService {

    suspend fun getCategoryList(): List<CategoryModel>

    /**
     * Returns the children of the category whose ID is passed as parentCategoryId.
     */
    suspend fun getSubCategoryList(parentCategoryId: Int): List<CategoryModel>

    /**
     * Returns one FaqData page, chosen by page and limit.
     */
    suspend fun getFaqByCategoryIdList(
        categoryId: Int,
        page: Int,
        limit: Int
    ): FaqData

    suspend fun getDetailFaq(faqId: Int): DetailFaqModel

    suspend fun getPopularList(): List<FaqData.FaqModel>

    suspend fun submitQuestion(
        categoryId: Int,
        subCategoryId: Int,
        title: String,
        detail: String
    ): SubmitComplaintModel
}
