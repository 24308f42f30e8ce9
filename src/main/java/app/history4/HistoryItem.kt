package app.history4

/**
 * A recent search of the history screen: the text that was searched.
 */
data class HistoryItem(val title: String)
