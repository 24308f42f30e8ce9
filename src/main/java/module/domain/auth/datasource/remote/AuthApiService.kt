/*
 * Declares the authentication and registration HTTP endpoints as a Retrofit interface. It covers
 * login and logout, user creation, forgot-password, OTP and PIN steps, merchant registration, the
 * version check, the push-token update and the province and city lookups. Each method is a suspend
 * call whose JSON reply is converted into one of the response classes, such as
 * ValidateDataResponse. Paths have no leading slash, so they resolve under the base URL's own
 * path.
 */
package module.domain.auth.datasource.remote

import app.auth.CheckPasswordRequest
import app.auth.CheckPinRequest
import app.auth.CheckVersionRequest
import app.auth.ForgotPasswordRequest
import app.auth.GenerateOtpRequest
import app.auth.LoginRequest
import app.auth.NewMerchantRequest
import app.auth.ResendOtpForgotRequest
import app.auth.SetPasswordForgotRequest
import app.auth.SetPinRequest
import app.auth.UpdateFirebaseTokenRequest
import app.auth.ValidateAccountRequest
import app.auth.ValidateCreateUserRequest
import app.auth.ValidateOtpForgotRequest
import app.auth.ValidateOtpRequest
import app.auth.ValidateUsernameRequest
import model.EmptyResponse
import module.domain.auth.data.response.CheckPasswordResponse
import module.domain.auth.data.response.CheckPinResponse
import module.domain.auth.data.response.CheckVersionResponse
import module.domain.auth.data.response.CityResponse
import module.domain.auth.data.response.ForgotPasswordResponse
import module.domain.auth.data.response.LoginResponse
import module.domain.auth.data.response.LogoutResponse
import module.domain.auth.data.response.MsisdnResponse
import module.domain.auth.data.response.NewMerchantResponse
import module.domain.auth.data.response.OtpForgotPasswordResponse
import module.domain.auth.data.response.OtpResponse
import module.domain.auth.data.response.ProvinceResponse
import module.domain.auth.data.response.ResendOtpForgotPasswordResponse
import module.domain.auth.data.response.SetForgotPasswordResponse
import module.domain.auth.data.response.SetPinResponse
import module.domain.auth.data.response.UpdateFirebaseTokenResponse
import module.domain.auth.data.response.ValidateCreateUserResponse
import module.domain.auth.data.response.ValidateDataResponse
import module.domain.auth.data.response.ValidateUsernameResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation; a suspend method returns the converted body on success
 * and throws on a non-2xx status or a network failure.
 */
interface AuthApiService {

    @POST("active/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @GET("active/logout")
    suspend fun logout(): LogoutResponse

    /**
     * Takes the same body type as submitCreateUser, so one request object can be validated here
     * and then submitted.
     */
    @POST("active/user/validate")
    suspend fun validateCreateUser(@Body createUserRequest: ValidateCreateUserRequest): ValidateCreateUserResponse


    /**
     * Returns EmptyResponse, so the caller learns only whether the call succeeded, not any data.
     */
    @POST("active/user/submit")
    suspend fun submitCreateUser(@Body createUserRequest: ValidateCreateUserRequest): EmptyResponse



    @POST("active/forgot/password")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): ForgotPasswordResponse

    @POST("public/forgot/password/otp")
    suspend fun validateOtpForgot(@Body request: ValidateOtpForgotRequest): OtpForgotPasswordResponse

    /**
     * Generate and resend take the same ResendOtpForgotRequest and return the same response type;
     * they differ only in path.
     */
    @POST("public/forgot/password/otp/generate")
    suspend fun generateOtpForgot(@Body request: ResendOtpForgotRequest): ResendOtpForgotPasswordResponse

    @POST("public/forgot/password/otp/resend")
    suspend fun resendOtpForgot(@Body request: ResendOtpForgotRequest): ResendOtpForgotPasswordResponse

    @POST("public/forgot/password/set/password")
    suspend fun setForgotPassword(@Body request: SetPasswordForgotRequest): SetForgotPasswordResponse




    @POST("active/check/password")
    suspend fun checkPassword(@Body request: CheckPasswordRequest): CheckPasswordResponse



    /**
     * Generate and resend send an identical GenerateOtpRequest body and differ only in path;
     * validateOtp also answers with OtpResponse.
     */
    @POST("active/otp/generate")
    suspend fun generateOtp(@Body request: GenerateOtpRequest): OtpResponse

    @POST("active/otp/resend")
    suspend fun resendOtp(@Body request: GenerateOtpRequest): OtpResponse

    @POST("active/otp")
    suspend fun validateOtp(@Body request: ValidateOtpRequest): OtpResponse




    @POST("active/check/pin")
    suspend fun checkPin(@Body request: CheckPinRequest): CheckPinResponse

    @POST("active/pin/set")
    suspend fun setPin(@Body request: SetPinRequest): SetPinResponse





    @POST("public/merchant/register")
    suspend fun registerNewMerchant(@Body body: NewMerchantRequest): NewMerchantResponse




    @POST("public/forgot/password/validate")
    suspend fun validateIdentityAccount(@Body request: ValidateAccountRequest): ValidateDataResponse

    @POST("public/forgot/password/username")
    suspend fun validateUsername(@Body request: ValidateUsernameRequest): ValidateUsernameResponse





    @POST("version")
    suspend fun checkVersion(@Body request: CheckVersionRequest): CheckVersionResponse



    @POST("active/user/notification/key")
    suspend fun updateFirebaseToken(@Body request: UpdateFirebaseTokenRequest): UpdateFirebaseTokenResponse


    /**
     * Sent as a query parameter, so msisdn 0812 requests
     * public/merchant/register/validate/msisdn?msisdn=0812, with Retrofit URL-encoding the value.
     */
    @GET("public/merchant/register/validate/msisdn")
    suspend fun checkMsisdn(@Query("msisdn") msisdn: String): MsisdnResponse


    @GET("public/reference/province")
    suspend fun getProvinceList(): ProvinceResponse

    /**
     * The id fills the path template, so provinceId 12 requests public/reference/province/12/city.
     */
    @GET("public/reference/province/{provinceId}/city")
    suspend fun getCityListByProvince(@Path("provinceId") provinceId:Int): CityResponse
}
