package filtermodel

/**
 * The history filter's choices, as the filter sheet (historyfilter.HistoryFilterBottomSheet) takes
 * and returns them: a period (label and TimeFilter value) and transaction types (label and
 * TransactionTypeFilter value).
 */
typealias FilterPeriod = transaction.TransactionTime

typealias TransactionType = transaction.TransactionType
