/*
 * Logs a create_inquiry_click event to Firebase Analytics, using the shared application context
 * and sending the three arguments as string parameters.
 */
package analytics4

import analytics.AnalyticsParamsBuilder
import analytics.FirebaseAnalyticsProvider
import com.google.firebase.analytics.FirebaseAnalytics
import appcontext.AppContextHolder

class InquiryTracker() {

    fun trackInquiryClick(menuType: String?, billingNumber: String, denomId: Int) {
        val analytics: FirebaseAnalytics = FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
        val params = AnalyticsParamsBuilder()
        // A null menuType is sent as the text "null", because toString on a null receiver returns
        // that word.
        params.putString("menu_type", menuType.toString())
        params.putString("billing_number", billingNumber)
        // The numeric id is sent as a string, so 5 becomes "5".
        params.putString("denom_id", denomId.toString())
        analytics.logEvent("create_inquiry_click", params.build())
    }
}
