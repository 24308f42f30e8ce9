/*
 * Declares suspending calls that change the password, returning a Boolean, and load user and
 * merchant details.
 */
package app.profile.repository

import app.account.Merchant
import app.account.User

interface UserRepository {
    suspend fun changePassword(oldPassword: String, newPassword: String): Boolean
    suspend fun getUserInfo(): User
    suspend fun getMerchantInfo(): Merchant
}
