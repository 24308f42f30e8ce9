/*
 * Stores values in a private SharedPreferences file, mapping each key through
 * ExternalFun.preferenceKey and each value through preferenceValueEncrypt. Values are written as
 * strings, so readValue returns decrypted text that callers must parse themselves. The unhashed
 * key is passed to both encrypt and decrypt.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import module.libraries.coresec.ExternalFun
import org.json.JSONArray

/**
 * Preference store whose keys and values are passed through [ExternalFun]
 * before they are written.
 */

open class
EncryptedPrefs(context: Context, prefName: String) {
    // Open so subclasses can supply their own instance; it is built on first use.
    open val externalFun: ExternalFun by
    lazy { ExternalFun() }
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(prefName, 
                                     Context.MODE_PRIVATE)
    }    

    init {
        // Touching preferences here forces the lazy file to load at construction.
        preferences.edit()?.apply()
    }

    /**
     * Clear single key.
     */
    fun remove(key:String){
        val editor = preferences.edit()
        if (editor != null) {
            editor.remove(getHashedKey(key))
            editor.apply()
        }
    }
    /**
     * Read from preference.
     *
     */
    private fun getRawValue(key: String) = 
        preferences.getString(getHashedKey(key), null) ?: ""

    /**
     * Read from preference and decrypt the value.
     */
    fun readValue(key: String): String {
        val data = this.getRawValue(key)

        // A missing key reads as an empty string, and decryption is skipped.
        return if (data.isNotEmpty()) 
            externalFun.preferenceValueDecrypt(data, key) else ""
    }

    /**
     * Put encrypted data to preference.
     *
     */

    fun putValue(key: String, value: Any) {
        val crypto = externalFun
        val editor = preferences.edit()

        // Int, Boolean, Long and Float become their toString text, and an ArrayList becomes JSON
        // array text. Other types write nothing, but the editor is still applied.
        when(value) {


    
            is String -> editor.putString(
                    getHashedKey(key), 
                    crypto.preferenceValueEncrypt(value, key)
            )
    
            is Int -> editor.putString(
                    getHashedKey(key), 
                    crypto.preferenceValueEncrypt(
                        value.toString(),key))            


            is Boolean -> editor.putString(
                    getHashedKey(key),
                    crypto.preferenceValueEncrypt(
                        value.toString(), key))

            is Long -> editor.putString(
                    getHashedKey(key), 
                    crypto.preferenceValueEncrypt(
                        value.toString(), key))


            is ArrayList<*> ->   editor.putString(
                    getHashedKey(key), 
                    crypto.preferenceValueEncrypt(
                        JSONArray(value).toString(), key))

            is Float ->  editor.putString(
                    getHashedKey(key), 
                    crypto.preferenceValueEncrypt(
                        value.toString(), key))
        
        }
        // apply writes to disk asynchronously.
        editor.apply()
    }

    private fun getHashedKey(key: String): String =
        externalFun.preferenceKey(key)
}
