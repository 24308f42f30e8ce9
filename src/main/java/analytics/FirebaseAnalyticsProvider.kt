/*
 * Returns the shared FirebaseAnalytics instance for whatever context is given.
 */
package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsProvider {

    fun getAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
