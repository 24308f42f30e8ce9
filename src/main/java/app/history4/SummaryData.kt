/*
 * Holds one summary group with its totals, id and detail breakdown.
 */
package app.history4

data class SummaryData(
    val totalAmount: String,
    val title: String,
    val infoCount: String,
    val id: Int,
    val summaryDetails: List<SummaryDetail>,
)
