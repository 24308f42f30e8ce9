package app.history.usecase

import app.history4.HistoryItem
import history.HistoryDataSource

class HistorySearchUseCase(private val repository: HistoryDataSource) {
    /**
     * The item is passed straight to saveHistoryItem without any check.
     */
    suspend fun execute(historySearch: HistoryItem) = repository.saveHistoryItem(historySearch)
}
