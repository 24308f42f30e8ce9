/*
 * Sends Firebase Analytics events through the Firebase singleton. One call builds a screen-view
 * event from a screen name and the activity's class. The other logs any named event with the
 * caller's Bundle.
 */
package app.analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Screen and event tracking through Firebase Analytics; each call sends one event.
 */
object ViewUtils {

    fun trackScreen(activity: Activity, screenName: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The screen class is the activity's simple class name, for example HomeActivity, and not
        // a fully qualified name.
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    fun trackEvent(name: String, params: Bundle?) {
        Firebase.analytics.logEvent(name, params)
    }
}
