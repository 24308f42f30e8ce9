/*
 * Keeps a cached Balance as a JSON string, plus two plain string entries, in a Preferences
 * DataStore. saveBalance writes the Gson JSON and getBalance reads it back and parses it, while
 * saveDeposit, savePurchase and clear manage the other two keys.
 */
package app.balance.cache

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.balance.Balance
import com.google.gson.Gson
import app.datastore2.getValueFlow
import kotlinx.coroutines.flow.first

class CacheBalanceDataStore(private val dataStore: DataStore<Preferences>) {

    companion object {
        private val depositKey = stringPreferencesKey("CACHE_BALANCE_DEPOSIT")
        private val purchaseKey = stringPreferencesKey("CACHE_BALANCE_PURCHASE")
        private val balanceKey = stringPreferencesKey("CACHE_BALANCE")
    }

    /**
     * Writes empty strings to the deposit and purchase keys in two separate edits, and leaves the
     * balance key as it is.
     */
    suspend fun clear() {
        dataStore.edit {
            it[depositKey] = ""
        }
        dataStore.edit {
            it[purchaseKey] = ""
        }
    }

    suspend fun getBalance(): Balance? {
        val balance = dataStore.getValueFlow(balanceKey, "").first()
        // A blank stored value, or JSON that Gson fails to parse, gives null instead of an
        // exception.
        if (balance.isNotBlank()) {
            try {
                return Gson().fromJson(balance, Balance::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    suspend fun saveBalance(balance: Balance) {
        dataStore.edit {
            it[balanceKey] = Gson().toJson(balance)
        }
    }

    suspend fun saveDeposit(name: String) {
        dataStore.edit {
            it[depositKey] = name
        }
    }

    suspend fun savePurchase(name: String) {
        dataStore.edit {
            it[purchaseKey] = name
        }
    }
}
