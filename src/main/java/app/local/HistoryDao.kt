package app.local

import androidx.lifecycle.LiveData
import history.PendingItem

interface HistoryDao {

    /**
     * Returns LiveData, so callers observe the list rather than reading it once.
     */
    fun getAll(): LiveData<List<PendingItem>>

    fun insert(newsData: PendingItem)

    fun clear()
}
