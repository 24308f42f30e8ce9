/*
 * Provides a Koin module holding one lazily created Tink Aead singleton, whose keyset is kept in
 * shared preferences and wrapped by an Android Keystore master key; getSecurityModule only returns
 * the module, so callers load it.
 */
package app.data

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

object SecurityModuleHolder {
    private val securityModule = module {
        single<Aead> {
            // Registers the AEAD key types before the keyset manager builds, so the template and
            // primitive lookups can resolve.
            com.google.crypto.tink.aead.AeadConfig.register()
            val masterKey = AndroidKeysetManager.Builder()
                .withSharedPref(androidApplication(), "master_keyset", "master_key_preference")
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withMasterKeyUri("android-keystore://master_key")
                .build()
                .keysetHandle
                .getPrimitive(Aead::class.java)
            masterKey
        }
    }

    fun getSecurityModule() = securityModule
}
