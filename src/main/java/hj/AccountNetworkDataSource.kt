/*
 * Implements AccountDataSource by forwarding password changes and merchant and user lookups to the
 * network member of the injected UserRepository, returning its results unchanged.
 */
package hj

import app.user.UserRepository
import app.account.Merchant
import app.account.User
import app.profile.repository.AccountDataSource

class AccountNetworkDataSource(private val factory: UserRepository) : AccountDataSource {
    /**
     * The Boolean result comes straight from the network call, and nothing here checks it or
     * retries.
     */
    override suspend fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return factory.network.changePassword(oldPassword, newPassword)
    }

    override suspend fun getMerchantInfo(): Merchant {
        return factory.network.getMerchantInfo()
    }

    override suspend fun getUserInfo(): User {
        return factory.network.getUserInfo()
    }
}
