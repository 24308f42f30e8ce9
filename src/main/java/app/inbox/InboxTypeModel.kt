/*
 * Inbox message type as a numeric id paired with a label.
 */
package app.inbox

import androidx.annotation.Keep

@Keep
data class InboxTypeModel(
    val id: Int,
    val label: String
)
