/*
 * Keeps a three-part core security key in session storage and passes it through SecurityConfig on
 * both the save and load paths.
 */
package app.keyagreement

import app.security2.CoreSecurityKeyStore
import app.session.storage.SessionStorage
import crypto.SecurityConfig
import module.libraries.coresec.model.CoreSecurityKey

abstract class CoreSecurityAdapter(
    private val security: SessionStorage,
    private val coreSecurity: SecurityConfig
) : CoreSecurityKeyStore {
    override fun setKey(keyAgreementModel: CoreSecurityKey) {
        val key = coreSecurity.setCoreSecurityKey(keyAgreementModel)
        // The three parts are written into the username, password and session id slots,
        // overwriting whatever those session values held.
        key.getCoreSecurityKey().apply {
            security.setUsername(keyAgreementFirst)
            security.setPassword(keyAgreementSecond)
            security.setSessionId(keyAgreementThird)
        }
    }

    /**
     * Rebuilds the key from the same three slots setKey writes, then runs it through
     * SecurityConfig again before returning it.
     */
    override fun getKey(): CoreSecurityKey = CoreSecurityKey(
        keyAgreementFirst = security.getUsername(),
        keyAgreementSecond = security.getPassword(),
        keyAgreementThird = security.getSessionId()
    ).let {
        coreSecurity.setCoreSecurityKey(it).getCoreSecurityKey()
    }
}
