/*
 * Logs inbox events to Firebase Analytics. Each method gets the analytics instance from the app
 * context, builds a bundle of string parameters and logs one named event. No state is kept between
 * calls, so the methods can be called in any order.
 */
package inbox.analytics

import analytics.AnalyticsParamsBuilder
import analytics.FirebaseAnalyticsProvider
import appcontext.AppContextHolder

class InboxAnalytics {

    fun trackDeleteMessage(isDeletedSuccess: Boolean) {
        val analytics = FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
        val params = AnalyticsParamsBuilder()
        // The boolean is sent as the text "true" or "false", because every parameter here is
        // passed as a string.
        params.putString("is_deleted_success", isDeletedSuccess.toString())
        analytics.logEvent(
            "inbox_delete_message",
            params.build()
        )
    }

    fun trackItemClick(entryPoint: String, inboxMessageType: String, inboxTemplateType: String) {
        val analytics = FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
        val params = AnalyticsParamsBuilder()
        params.putString("entry_point", entryPoint)
        params.putString("inbox_message_type", inboxMessageType)
        params.putString("inbox_template_type", inboxTemplateType)
        analytics.logEvent(
            "inbox_item_click",
            params.build()
        )
    }

    /**
     * Sends the same three parameters as trackItemClick; only the event name differs.
     */
    fun trackCtaClick(entryPoint: String, inboxMessageType: String, inboxTemplateType: String) {
        val analytics = FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
        val params = AnalyticsParamsBuilder()
        params.putString("entry_point", entryPoint)
        params.putString("inbox_message_type", inboxMessageType)
        params.putString("inbox_template_type", inboxTemplateType)
        analytics.logEvent(
            "inbox_cta_click",
            params.build()
        )
    }
}
