package app.analytics6

import android.app.Application
import app.campaign.CampaignEvent
import app.event.EventValueMapper
import metadata.toAppBoyProperties
import metadata.toBundle
import metadata.toJson
import org.json.JSONException
import analytics3.AppboyTracker
import analytics3.AppsFlyerTracker
import analytics3.FirebaseTracker
import analytics3.MixpanelTracker
import analytics3.RemoteDebuggerTracker
import zerobranch.androidremotedebugger.AndroidRemoteDebugger

/**
 * AnalyticsTracker is a class that provides analytics tracking functionality.
 *
 * It initializes multiple trackers including FirebaseTracker, MixpanelTracker,
 * AppboyTracker, RemoteDebuggerTracker, and AppsFlyerTracker.
 */
class AnalyticsTracker(
    private val application: Application
) {
    private val primaryTracker = FirebaseTracker(application)
    private val secondaryTracker = MixpanelTracker(application)
    private val brazeTracker = AppboyTracker(application)
    private val debugTracker = RemoteDebuggerTracker(application)
    private val appsFlyerTracker = AppsFlyerTracker(application)

    /**
     * Hands the debug tracker's remoteDebugger to AndroidRemoteDebugger once, at construction, before any event
     * reaches AndroidRemoteDebugger.Log.
     */
    init {
        AndroidRemoteDebugger.init(debugTracker.remoteDebugger)
    }

    /**
     * The trackers are called in order, so if a property conversion throws, the trackers after it
     * get nothing for that event.
     */
    @Throws(JSONException::class)
    fun track(event: CampaignEvent) {
        primaryTracker.firebaseAnalytics.logEvent(
            event.name, event.properties.toBundle()
        )
        secondaryTracker.mixpanel.track(
            event.name, event.properties.toJson()
        )
        // Braze and AppsFlyer receive only events with triggered set; the others reach Firebase,
        // Mixpanel and AndroidRemoteDebugger only.
        brazeTracker.appboy
            .takeIf { event.triggered }
            ?.logCustomEvent(
                event.name,
                event.properties.toAppBoyProperties()
            )
        appsFlyerTracker.appsFlyer
            .takeIf { event.triggered }
            ?.logEvent(application, event.name, event.properties)
        AndroidRemoteDebugger.Log.d(event.name, EventValueMapper.toEventValue(event.properties))
    }
}
