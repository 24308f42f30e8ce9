package app.tracking

import app.analytics6.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Starts the app's analytics trackers: resolving the AnalyticsTracker single builds the Firebase,
 * Mixpanel, Braze, AppsFlyer and remote-debugger trackers once, before the first event is sent.
 */
object Tracker : KoinComponent {

    fun init() {
        get<AnalyticsTracker>()
    }
}
