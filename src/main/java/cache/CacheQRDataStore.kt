/*
 * Keeps one cached string in a Preferences DataStore under a single key. saveQR overwrites it,
 * clear stores an empty string rather than removing the key, and getQR takes the first value from
 * getValueFlow with an empty default.
 */
package cache

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore2.getValueFlow
import kotlinx.coroutines.flow.first

class CacheQRDataStore(private val dataStore: DataStore<Preferences>) {
    companion object {
        private val cacheKey = stringPreferencesKey("CACHE_QR")
    }

    suspend fun saveQR(name : String) {
        dataStore.edit { preferences ->
            preferences[cacheKey] = name
        }
    }
    suspend fun clear() {
        dataStore.edit { preferences ->
            preferences[cacheKey] = ""
        }
    }
     suspend fun getQR(): String {
        return dataStore.getValueFlow(cacheKey, "").first()
    }

}
