/*
 * Implements UserRepository on top of UserApiService, and each suspend method makes one remote
 * call. Each method turns its response into a result: a success flag, a mapped Merchant, or the
 * User nested in the response.
 */
package app.user

import app.account.Merchant
import app.account.User
import app.merchant.mapper.MerchantInfoMapper
import app.profile.repository.UserRepository
import module.domain.user.data.request.ChangePasswordRequest
import module.domain.user.datasource.remote.UserApiService

class NetworkUserDataSource(
    private val services: UserApiService,
    private val mapperMerchant: MerchantInfoMapper
) : UserRepository {

  override suspend fun changePassword(oldPassword: String, newPassword: String): Boolean {
    val request = ChangePasswordRequest(oldPassword, newPassword)
    val apiResponse = services.getMerchantInfo(request)
    // The result is true only when the status string is exactly "00"; any other status returns
    // false.
    return apiResponse.status == "00"
  }

  override suspend fun getMerchantInfo(): Merchant {
    val merchantInfoData = services.getMerchantInfo()
    // The mapper turns the raw API data into the Merchant model.
    return mapperMerchant.map(merchantInfoData)
  }

  override suspend fun getUserInfo(): User {
    val baseResponse = services.getUserInfo()
    return baseResponse.data.user
  }
}
