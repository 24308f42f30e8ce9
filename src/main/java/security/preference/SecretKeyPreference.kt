/*
 * Keeps session id, password and username in encrypted preferences behind in-memory caches. Each
 * getter returns its cached field and reads the preference only while that field is blank. Each
 * setter updates the cache first, then writes through while blocking the caller on the IO
 * dispatcher.
 */
package security.preference

import app.prefs.EncryptedPrefs
import app.session.storage.SessionStorage
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers

class SecretKeyPreference(private val prefs: EncryptedPrefs) : SessionStorage {

    @Volatile
    private var firstKey: String = ""
    @Volatile
    private var secondKey: String = ""
    @Volatile
    private var thirdKey: String = ""

    override fun getSessionId(): String {
        // A blank stored value keeps this check true, so every call re-reads prefs.
        if (firstKey.isBlank()) {
            val key = prefs.readValue("keyX1")

            firstKey = key // caching
        }

        return firstKey
    }

    override fun setSessionId(value: String) {
        firstKey = value
        // runBlocking makes the setter return only after the write completes.
        runBlocking(Dispatchers.IO) {
            prefs.putValue("keyX1", firstKey)

        }
    }

    override fun getUsername(): String {
        if (thirdKey.isBlank()) {
            val key = prefs.readValue("keyX3")

            thirdKey = key // caching
        }

        return thirdKey
    }

    override fun setUsername(value: String) {
        thirdKey = value
        runBlocking(Dispatchers.IO) {
            prefs.putValue("keyX3", thirdKey)
        }
    }

    override fun setPassword(value: String) {
        secondKey = value
        runBlocking(Dispatchers.IO) {
            prefs.putValue("keyX2", secondKey)
        }
    }

    override fun getPassword(): String {
        if (secondKey.isBlank()) {
            val key = prefs.readValue("keyX2")
            secondKey = key // caching
        }

        return secondKey
    }

}
