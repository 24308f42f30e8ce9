package app.history4

/**
 * Sealed class to handle paged transactions
 */
sealed class PagedState(val isLastPage: Boolean)
