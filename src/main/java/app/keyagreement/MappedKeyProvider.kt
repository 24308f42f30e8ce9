/*
 * Runs a key agreement: a local key pair yields public keys, the subclass exchanges them, the
 * mapped reply and local pair give the shared keys.
 */
package app.keyagreement

import app.crypto.response.KeyAgreementResponse
import app.security.mapper.CoreSecurityKeyMapper
import app.security2.CoreSecurityKeyLoader
import crypto.KeyExchange
import module.libraries.coresec.model.CoreSecurityKey

abstract class MappedKeyProvider(
    private val mapperKey: CoreSecurityKeyMapper
) : CoreSecurityKeyLoader {
    override suspend fun loadKey(): CoreSecurityKey {
        return KeyExchange.instance.run {
            // The single pair `it` feeds both the public keys sent out and the final derivation.
            generateKeyPair().let {
                val key = derivePublicKeys(it)
                val response = exchangeKey(key)
                val keyServer = mapperKey.toCoreSecurityKey(response)
                deriveSharedKeys(it, keyServer)
            }
        }
    }

    /**
     * May return null; the response goes to the mapper unchanged.
     */
    abstract suspend fun exchangeKey(coreSecurityKey: CoreSecurityKey): KeyAgreementResponse?
}
