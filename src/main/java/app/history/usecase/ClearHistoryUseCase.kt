/*
 * Clears history by calling HistoryDataSource.refreshHistory and returning whatever it returns.
 */
package app.history.usecase

import history.HistoryDataSource

class ClearHistoryUseCase(private val repository: HistoryDataSource){
    suspend fun clearHistory() = repository.refreshHistory()
}
