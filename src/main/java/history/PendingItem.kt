package history

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.history4.HistoryItem

/**
 * Room row of a recent history search: the search text (key) and when it was stored.
 */
@Entity(tableName = "HistorySearchEntity")
data class PendingItem(
    @PrimaryKey val search: String,
    val createdAt: Long
) {
    fun toDomainModel(): HistoryItem = HistoryItem(search)
}
