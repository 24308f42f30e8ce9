/*
 * Turns a preferences store's data stream into a flow of one key's value, giving the default when
 * the key is absent or reading fails with an IOException.
 */
package app.datastore2

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

fun <T> DataStore<Preferences>.getValueFlow(key: Preferences.Key<T>,
                              default: T): Flow<T> {
    return data.catch { exception ->
        // Fall back to empty preferences on IOException; rethrow anything else
        if (exception is IOException) {
            // Empty preferences make the map step below yield the default for this emission.
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }.map { prefs ->
        prefs.get(key) ?: default
    }
}
