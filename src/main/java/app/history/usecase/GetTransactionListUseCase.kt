/*
 * Hands back the repository's history LiveData as is. It is not suspend and takes no arguments.
 */
package app.history.usecase

import androidx.lifecycle.LiveData
import app.history4.HistoryItem
import history.HistoryDataSource

class GetTransactionListUseCase(private val repository: HistoryDataSource) {

    fun getTransactions(): LiveData<List<HistoryItem>>{
        return repository.getHistoryLiveData()
    }
}
