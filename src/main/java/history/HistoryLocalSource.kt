/*
 * Local history store with an observable item list, single-item saves and a refresh.
 */
package history

import androidx.lifecycle.LiveData
import app.history4.HistoryItem

interface HistoryLocalSource {

    fun getHistoryLiveData(): LiveData<List<HistoryItem>>
    suspend fun saveHistoryItem(item: HistoryItem)
    suspend fun refreshHistory()

}
