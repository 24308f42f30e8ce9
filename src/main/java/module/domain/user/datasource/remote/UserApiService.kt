/*
 * Declares the Retrofit endpoints for the active user as suspend functions: two GET calls fetch
 * user and merchant info, and one POST sends a password change.
 */
package module.domain.user.datasource.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import module.domain.user.data.request.ChangePasswordRequest
import module.domain.user.data.response.ChangePasswordResponse
import module.domain.user.data.response.MerchantInfoResponse
import module.domain.user.data.response.UserInfoResponse

interface UserApiService {

    @GET("active/user")
    suspend fun getUserInfo(): UserInfoResponse

    @GET("active/merchant/info")
    suspend fun getMerchantInfo(): MerchantInfoResponse

    /**
     * Shares the getMerchantInfo name with the GET above, and the ChangePasswordRequest body
     * parameter tells the two apart.
     */
    @POST("active/user/change/password")
    suspend fun getMerchantInfo(
        @Body body: ChangePasswordRequest,
    ): ChangePasswordResponse
}
