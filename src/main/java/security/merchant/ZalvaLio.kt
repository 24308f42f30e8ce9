/*
 * Fills in the two hooks that the encrypting interceptor base class requires from a security
 * config. These are a crypto controller and a JSON serialization of three key strings.
 */
package security.merchant

import app.security.CoreSecurityController
import com.google.gson.GsonBuilder
import crypto.SecurityConfig
import module.domain.security.merchant.data.model.EncryptedModel
import network.interceptor.EncryptingInterceptor

open class ZalvaLio(private val coreSecurity: SecurityConfig) : EncryptingInterceptor(coreSecurity) {

    /**
     * The getter builds a new CoreSecurityController on every access and does not cache it.
     */
    override val cryptoHelper: CoreSecurityController get() {
        return CoreSecurityController(coreSecurity)
    }

    override fun encryptParams(encryptKey1: String, encryptKey2: String, encryptKey3: String): String {
        val encryptedModel = EncryptedModel(
            encryptKey1,
            encryptKey2,
            encryptKey3
        )
        val gson = GsonBuilder().disableHtmlEscaping().create()
        return gson.toJson(encryptedModel)
    }
}
