/*
 * Synchronous getter and setter for a single non-null core security key.
 */
package app.security2

import module.libraries.coresec.model.CoreSecurityKey

interface CoreSecurityKeyStore {
    fun getKey(): CoreSecurityKey
    fun setKey(keyAgreementModel: CoreSecurityKey)
}
