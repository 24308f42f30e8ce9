/*
 * Logs two Firebase Analytics events, each with a fresh parameter bundle: a menu selection with
 * its title, and a banner swipe with its id, title and summary.
 */
package app.analytics

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class EventTracker {

    fun logMenuSelected(title: String) {
        val analytics = Firebase.analytics
        val params = ParametersBuilder()
        params.param("menu_title", title)
        analytics.logEvent("ppob_menu_selected", params.bundle)
    }

    fun logSwipeBanner(id: Int,
                       title: String,
                       summary: String) {
        val analytics = Firebase.analytics
        val params = ParametersBuilder()
        // The id goes in as text, so the event carries it as a string.
        params.param("id", id.toString())
        params.param("title", title)
        params.param("summary", summary)
        analytics.logEvent("swipe_banner", params.bundle)
    }
}
