package analytics4

import analyticsext.AnalyticsParamsBuilder
import analyticsext.FirebaseAnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import firebaseext.AppContextHolder

class InquiryTracker() {

    fun trackInquiryClick(menuType: String?, billingNumber: String, denomId: Int) {
        val analytics: FirebaseAnalytics = FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE)
        val params = AnalyticsParamsBuilder()
        // toString() on a null menuType yields the text "null", so this parameter is always sent.
        params.param("menu_type", menuType.toString())
        params.param("billing_number", billingNumber)
        params.param("denom_id", denomId.toString())
        analytics.logEvent("create_inquiry_click", params.toBundle())
    }
}
