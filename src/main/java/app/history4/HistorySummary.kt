/*
 * Pairs a filter description with the summary rows shown under it.
 */
package app.history4

data class HistorySummary(
    val filterInfo: String,
    val summaryData: List<SummaryData>,
)
