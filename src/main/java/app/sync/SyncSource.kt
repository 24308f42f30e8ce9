/*
 * Contract for a source that loads, saves and resets data.
 */
package app.sync

interface SyncSource {
    suspend fun load()
    suspend fun save()
    fun reset()
}
