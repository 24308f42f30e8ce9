/*
 * Retrofit suspend endpoints for the active user: a POST that changes the password and a GET that
 * fetches merchant info, both named getMerchantInfo.
 */
package module.domain.verification.datasource.remote

import module.domain.verification.data.request.ChangePasswordRequest
import module.domain.verification.data.response.ChangePasswordResponse
import module.domain.verification.data.response.MerchantInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApiService {

    /**
     * This overload posts the old and new passwords; Kotlin picks it when a request argument is
     * passed.
     */
    @POST("active/user/change/password")
    suspend fun getMerchantInfo(@Body changePasswordRequest: ChangePasswordRequest): ChangePasswordResponse


    @GET("active/merchant/info")
    suspend fun getMerchantInfo(): MerchantInfoResponse
}
