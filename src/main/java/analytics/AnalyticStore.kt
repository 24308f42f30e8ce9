package analytics

import android.util.Log
import app.campaign.CampaignEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import app.crash.CrashReporter
import app.event.EventValueMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.analytics6.AnalyticsTracker

/**
 * Will track data base on event provided by [AnalyticEvent] using [AnalyticStore]
 * and keep track of data if the app is killed after event added to store and before sent
 *
 * if app killed, data kept on cache will forwarded to backend
 * the cache can be cleared by calling [clearCache]
 */
class AnalyticStore<T: AnalyticEvent>(
    defaultData : T,
    useCachedData: Boolean = false
) : KoinComponent {

    private val sender: AnalyticsTracker by inject()
    private val preferences: AnalyticPreferences by inject()

    var data : T = defaultData
        private set
    private var sent = false

    init {

        // With cached data, a saved copy under the same event name replaces defaultData; otherwise
        // defaultData overwrites any saved copy.
        if (useCachedData) {
            val cachedData = preferences.readValue(data.name)
            try {
                // Only a non-empty cached value replaces defaultData.
                if (cachedData.isNotEmpty()) {
                    data = Gson().fromJson(cachedData, data::class.java)
                }
            } catch (exception: JsonSyntaxException) {
                CrashReporter.instance.report(exception)
                Log.e("AnalyticData", "cache corrupted for ${data.name}, use defaultData instead")
            }
        } else preferences.putValue(data.name, EventValueMapper.toEventValue(data))
    }

    fun clearCache() {
        preferences.remove(data.name)
    }

    fun setData(newData : T) {
        this.data = newData
        // Setting new data allows one more send after a previous send.
        sent = false
        save()
    }

    fun update(function: (T) -> Unit) : AnalyticStore<T> {
        // The callback changes data in place, so T has to be mutable; the result is saved
        // afterwards.
        val template = data
        function(template)

        data = template
        save()

        return this
    }

    private fun save() {
        preferences.putValue(data.name, EventValueMapper.toEventValue(data))
    }

    fun send() {
        if (!this.sent) {
            // if data is still like default, dont send to backend
            val defaultData = data::class.java.newInstance()
            if (defaultData == data) return

            val json = Gson().fromJson(
                EventValueMapper.toEventValue(data),
                JsonObject::class.java
            )

            val event = CampaignEvent.Builder(data.name)

            json.entrySet().forEach {
                val key = it.key
                // asString needs every JSON value to be a primitive; a nested object or array
                // throws here.
                val value = it.value.asString

                event.addProperty(key, value)
            }

            sender.track(event.build(triggered = true))
            // Dropping the cache after tracking keeps a restarted app from sending this event
            // again.
            preferences.remove(data.name)
            sent = true
        } else {
            // A repeated send is only reported, never tracked.
            try {
                throw Exception("data already sent, please create new data bundle to avoid tracking duplication")
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.instance.report(e)
            }
        }
    }
}
