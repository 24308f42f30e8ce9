package app.analytics.faq

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * FAQ-related Analytics
 */
class FaqAnalytics {

    /**
     * Analytics for Support Center Category List selection
     * @param categoryName name of the selected category
     */
    fun logSupportCenterCategorySelected(categoryName: String) {
        // Each call builds a fresh ParametersBuilder, so parameters never carry over from one
        // event to the next.
        Firebase.analytics.logEvent(
            "faq_support_center_category_list_selected",
            ParametersBuilder().apply {
                param("category_name", categoryName)
            }.bundle
        )
    }

    /**
     * Analytics for Support Center Popular List selection
     * @param faqTitle The title of the FAQ
     * @param categoryId The id of the category of the selected FAQ
     */
    fun logSupportCenterPopularSelected(faqTitle: String, categoryId: String) {
        Firebase.analytics.logEvent(
            "faq_support_center_popular_list_selected",
            ParametersBuilder().apply {
                param("faq_title", faqTitle)
                // This event sends the category id, while the other events send the category name.
                param("category_id", categoryId)
            }.bundle
        )
    }

    /**
     * Analytics for a FAQ selected from a category's FAQ list
     */
    fun logCategoryListSelected(faqTitle: String, categoryName: String) {
        Firebase.analytics.logEvent(
            "faq_category_faq_list_selected",
            ParametersBuilder().apply {
                // put only forwards to param, so this bundle has the same shape as the others.
                put("faq_title", faqTitle)
                put("category_name", categoryName)
            }.bundle
        )
    }

    /**
     * Analytics for Need more help button pressed in Detail FAQ page
     */
    fun logNeedMoreHelpClicked(faqTitle: String, categoryName: String) {
        Firebase.analytics.logEvent(
            "faq_detail_need_more_help_clicked",
            ParametersBuilder().apply {
                param("faq_title", faqTitle)
                param("category_name", categoryName)
            }.bundle
        )
    }

    /**
     * Analytics for need help option dialog clicked
     * @param option option of dialog's click
     */
    fun logNeedHelpOptionClicked(option: String) {
        Firebase.analytics.logEvent(
            "faq_need_help_option_clicked",
            ParametersBuilder().apply {
                // The option string is logged exactly as passed in.
                param("option", option)
            }.bundle
        )
    }

    /**
     * Analytics for complaint form send button clicked
     * @param categoryName the selected category
     * @param subCategoryName the selected sub category
     */
    fun logComplaintFormSendClicked(categoryName: String, subCategoryName: String) {
        Firebase.analytics.logEvent(
            "faq_complaint_form_send_button_clicked",
            ParametersBuilder().apply {
                param("category_name", categoryName)
                param("sub_category_name", subCategoryName)
            }.bundle
        )
    }

    /**
     * Alias for param that adds nothing else.
     */
    private fun ParametersBuilder.put(key: String, value: String) = param(key, value)
}
