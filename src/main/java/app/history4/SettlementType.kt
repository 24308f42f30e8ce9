/*
 * Holds a page of settlement entries, and isLastIndex feeds PagedState's isLastPage flag.
 */
package app.history4

data class SettlementType(
    val transaction: MutableList<HistorySettlementTransaction>,
    val isLastIndex: Boolean,
) : PagedState(isLastIndex)
