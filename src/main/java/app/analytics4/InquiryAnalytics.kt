/*
 * Logs Firebase Analytics events for the inquiry confirm step; both methods fetch
 * Firebase.analytics per call and send the same event name, differing only in the single parameter
 * attached.
 */
package app.analytics4

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class InquiryAnalytics {

    fun trackInquiryConfirm() {
        val firebaseAnalytics = Firebase.analytics

        firebaseAnalytics.logEvent(
            "inquiry_confirm_button_clicked"
        ) {
            param("transaction_finish_clicked", "true")
        }
    }

    fun trackInvoiceInquiry(invoiceId : String) {
        val firebaseAnalytics = Firebase.analytics

        firebaseAnalytics.logEvent(
            "inquiry_confirm_button_clicked"
        ) {
            param("invoice_id", invoiceId)
        }
    }
}
