/*
 * Number of unread inbox messages, taken from the JSON key "total".
 */
package app.inbox

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnreadInboxModel(
    @SerializedName(value = "total")
    val total: Int
)
