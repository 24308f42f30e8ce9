/*
 * Holds a page of history transactions with its filter text, and isLastIndex becomes PagedState's
 * isLastPage.
 */
package app.history4

import module.domain.history.domain.model.HistoryTransaction

data class TransactionType(
    val transaction: MutableList<HistoryTransaction>,
    val isLastIndex: Boolean,
    val filter: String,
) : PagedState(isLastIndex)
