/*
 * Sends two Firebase Analytics events, each built by filling a ParametersBuilder and passing its
 * bundle to logEvent; the class holds no state, so calls need no order.
 */
package app.analytics5

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class AnalyticsEvents {

    fun logHomepageLoaded() {
        Firebase.analytics
            .logEvent(
                "homepage_loaded",
                ParametersBuilder().apply {
                    // The flag is sent as the string "true", not a boolean.
                    param("homepage_loaded", "true")
                }.bundle
            )
    }

    fun logNavigateFragment(menu: String) {
        Firebase.analytics
            .logEvent(
                "on_navigate_fragment",
                ParametersBuilder().apply {
                    param("menu", menu)
                }.bundle
            )
    }
}
