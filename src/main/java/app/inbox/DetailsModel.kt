/*
 * One key and value pair, listed inside inbox item and detail models.
 */
package app.inbox

import androidx.annotation.Keep

@Keep
data class DetailsModel(
    val key: String,
    val value: String
)
