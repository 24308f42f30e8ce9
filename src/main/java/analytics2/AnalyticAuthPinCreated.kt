/*
 * Holds the event origin and created-PIN values for the auth_pin_created analytics event,
 * serialized by Gson under snake_case keys.
 */
package analytics2

import analytics.AnalyticEvent
import com.google.gson.annotations.SerializedName

data class AnalyticAuthPinCreated(

        @SerializedName("event_origin")
        var eventOrigin: String = "",

        @SerializedName("pin_created")
        var pinCreated: String = ""

) : AnalyticEvent {
    override fun eventName(): String = "auth_pin_created"
}
