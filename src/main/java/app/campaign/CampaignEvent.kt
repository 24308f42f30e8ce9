/*
 * Builds immutable event records. create starts a Builder, addProperty puts string values into its
 * map, and build wraps that map read-only together with a triggered flag.
 */
package app.campaign

import androidx.collection.ArrayMap
import java.util.Collections

class CampaignEvent private constructor(
    val name: String,
    val properties: Map<String, Any>,
    val triggered: Boolean,
) {
    class Builder(private val eventName: String) {
        private val properties: MutableMap<String, Any> = ArrayMap()

        fun addProperty(
            name: String,
            value: String,
        ): Builder = putProperty(name, value)

        private fun putProperty(
            name: String,
            value: Any,
        ): Builder {
            // A repeated name overwrites the earlier value, so the last value added wins.
            properties[name] = value
            return this
        }

        fun build(triggered: Boolean): CampaignEvent =
            CampaignEvent(
                eventName,
                Collections.unmodifiableMap(properties),
                triggered,
            )
    }

    companion object {
        fun create(name: String): Builder = Builder(name)
    }
}
