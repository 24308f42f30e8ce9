/*
 * Gives access to the FirebaseAnalytics instance bound to the given application.
 */
package analytics3

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(private val application: Application) {

    val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(application)
}
