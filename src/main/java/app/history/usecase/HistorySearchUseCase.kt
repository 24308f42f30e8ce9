package app.history.usecase

import app.history4.HistoryItem
import history.HistoryDataSource

class HistorySearchUseCase(private val repository: HistoryDataSource) {
    /**
     * A null item is passed straight to saveHistorySearch without any check.
     */
    suspend fun execute(historySearch: HistoryItem?) = repository.saveHistorySearch(historySearch)
}
