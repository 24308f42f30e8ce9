package app.profile.repository

import app.account.Merchant
import app.account.User

/**
 * The account data the user feature reads (hj/AccountNetworkDataSource serves it from the network).
 */
interface AccountDataSource {
    suspend fun changePassword(oldPassword: String, newPassword: String): Boolean
    suspend fun getUserInfo(): User
    suspend fun getMerchantInfo(): Merchant
}
