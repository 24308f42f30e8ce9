/*
 * Stores and reads session values in a Preferences DataStore supplied by the caller, keyed by
 * plain string names. Readers build a typed key, take the first value from getValueFlow with a
 * type-specific fallback, and return it. Writers commit one key per edit transaction, so the
 * writes in setSessionLogin land key by key rather than all at once. clearSession empties the
 * whole store.
 */
package auth.pref

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore2.getValueFlow
import kotlinx.coroutines.flow.first
import app.prefs.EncryptedPrefs

class AppSession(val context: Context, private val dataStore: DataStore<Preferences>) {
    private val prefs by lazy {
        EncryptedPrefs(context, "MilaPref")
    }

    /**
     * Removes every key in this DataStore, including keys written by other code that shares the
     * same store.
     */
    suspend fun clearSession() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    suspend fun getBoolean(key: String): Boolean {
        return dataStore.getValueFlow(booleanPreferencesKey(key), false).first()
    }

    suspend fun getContentType(): String {
        return dataStore.getValueFlow(stringPreferencesKey("Content-Type"), "").first()
    }

    suspend fun getInt(key: String): Int {
        // Passes -1 as the fallback, so a key that was never written reads as -1.
        return dataStore.getValueFlow(intPreferencesKey(key), -1).first()
    }

    suspend fun getString(key: String): String {
        return dataStore.getValueFlow(stringPreferencesKey(key), "").first()
    }

    suspend fun resetSession() {
        clearSession()
    }

    /**
     * The writes run in order, and each one suspends until its own edit finishes. If one fails
     * partway, the keys written before it stay stored.
     */
    suspend fun setSessionLogin(
        accessToken: String,
        userId: Int,
        shortCode: String,
        merchantId: Int,
        roleId: Int,
        name: String,
        msisdn: String,
        email: String,
        status: Int,
        settlementOnId: Int
    ) {
        setValue("Authorization", accessToken)
        setValue("userId", userId)
        setValue("shortCode", shortCode)
        setValue("merchantId", merchantId)
        setValue("roleId", roleId)
        setValue("name", name)
        setValue("msisdn", msisdn)
        setValue("email", email)
        setValue("status", status)
        // settlementOnId is stored as an Int under this key name.
        setValue("isParentGroupMerchant", settlementOnId)
    }

    suspend fun setValue(tag: String, value: Int) {
        dataStore.edit { preferences ->
            preferences[intPreferencesKey(tag)] = value
        }
    }

    suspend fun setValue(tag: String, value: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(tag)] = value
        }
    }

    suspend fun setString(tag: String, value: String) = setValue(tag, value)

    /**
     * This call resolves to the Boolean overload of setValue below, because value is a Boolean.
     */
    suspend fun setBoolean(tag: String, value: Boolean) = setValue(tag, value)

    suspend fun setValue(tag: String, value: Boolean) {
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(tag)] = value
        }
    }

    companion object {

        fun create(context: Context, dataStore: DataStore<Preferences>): AppSession =
            AppSession(context, dataStore)

    }

}
