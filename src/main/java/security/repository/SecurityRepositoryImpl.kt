/*
 * Keeps a CoreSecurityKey in a local store and refetches it remotely when it is incomplete. load
 * keeps the stored key when all three key agreement parts are non-blank. Otherwise save resets the
 * key to an empty CoreSecurityKey, then stores the remote key if one is returned.
 */
package security.repository

import app.security2.CoreSecurityKeyLoader
import app.security2.CoreSecurityKeyStore
import app.sync.SyncSource
import module.libraries.coresec.model.CoreSecurityKey

class SecurityRepositoryImpl(
    private val localDataSource: CoreSecurityKeyStore,
    private val remoteDataSource: CoreSecurityKeyLoader
) : SyncSource {

    // constants
    private val timeoutMillis = 2 * 60 * 1000
    private val limit = 499

    var key: CoreSecurityKey
        get() = localDataSource.getKey()
        set(value) {
            localDataSource.setKey(value)
        }

    private fun isKeyAgreementComplete(): Boolean = key.run {
        !keyAgreementFirst.isBlank() &&
                !keyAgreementSecond.isBlank() &&
                !keyAgreementThird.isBlank()
    }

    // impls
    override suspend fun load() {
        if (isKeyAgreementComplete()) key else save()
    }

    override suspend fun save() {
        reset()
        // When the loader returns null, the freshly reset empty key remains stored.
        remoteDataSource.loadKey()?.let { key = it }
    }

    override fun reset() {
        key = CoreSecurityKey()
    }
}
