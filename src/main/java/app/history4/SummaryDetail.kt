/*
 * Holds one line of a summary group, with its amount, count and icon URL.
 */
package app.history4

data class SummaryDetail(
    val totalAmount: String,
    val title: String,
    val infoCount: String,
    val iconUrl: String,
)
