/*
 * Declares suspend calls for the session and sign-up flows: number and version checks, login, OTP
 * generation, resend and validation, the forgot-password steps, PIN setup, user and merchant
 * creation, province and city lookup, and logout. Many steps take a session ID string that the
 * caller passes between calls, while others identify the user by msisdn or username. Each call
 * returns its own typed result.
 */
package network.api

import app.model.AuthOtpSession
import app.model.AuthSession
import app.model.CheckPasswordResult
import app.model.CheckPin
import app.model.CheckVersionResult
import app.model.City
import app.model.Empty
import app.model.ForgotOtpData
import app.model.ForgotPasswordOtpResult
import app.model.ForgotPasswordResult
import app.model.LogoutResult
import app.model.MsisdnResult
import app.model.Province
import app.model.SetPinResult
import app.model.UpdateFirebaseTokenResult
import app.model.ValidateCreateUserData
import app.model.VerificationInfo
import app.model.VerificationRequest
import model.EmptyResponse

interface SessionApi {

    suspend fun checkMsisdn(msisdn: String): MsisdnResult

    suspend fun updateFirebaseToken(token: String): UpdateFirebaseTokenResult

    suspend fun checkPassword(password: String): CheckPasswordResult

    suspend fun checkPin(pin: String): CheckPin

    /**
     * The forgot-password OTP calls take a session ID, while generateOtp and resendOtp take a
     * phone number instead.
     */
    suspend fun generateOtpForgot(
        sessionID: String
    ): ForgotOtpData

    suspend fun validateUsername(username: String): VerificationInfo

    suspend fun getVersion(run: String): CheckVersionResult

    suspend fun login(
        username: String,
        password: String
    ): AuthSession

    suspend fun validateIdentityAccount(
        sessionID: String,
        value: String
    ): VerificationRequest

    suspend fun forgotPassword(
        username: String,
        email: String
    ): ForgotPasswordResult

    suspend fun generateOtp(
        msisdn: String,
    ): AuthOtpSession

    suspend fun resendOtp(
        msisdn: String,
    ): AuthOtpSession

    /**
     * Takes only the code, with no msisdn or session ID parameter.
     */
    suspend fun validateOtp(
        otp: String
    ): AuthOtpSession

    suspend fun resendOtpForgot(
        sessionID: String,
    ): ForgotOtpData

    /**
     * Returns the same result type as validateOtpForgot, which also takes the session ID.
     */
    suspend fun setForgotPassword(
        sessionID: String,
        password: String

    ): ForgotPasswordOtpResult

    suspend fun validateOtpForgot(
        sessionID: String,
        otp: String

    ): ForgotPasswordOtpResult

    suspend fun validateCreateUser(
        sessionID: String,
    ): ValidateCreateUserData

    suspend fun registerNewMerchant(
        name: String,
        email: String,
        msisdn: String,
        merchantName: String,
        merchantAddress: String,
        province: String,
        city: String,
        zipCode: String
    ): Empty

    /**
     * Takes the PIN twice, as pin and rePin, together with the session ID.
     */
    suspend fun setPin(
        sessionId: String,
        pin: String,
        rePin: String
    ): SetPinResult

    /**
     * Takes a numeric province ID, while registerNewMerchant takes province and city as strings.
     */
    suspend fun getCityListByProvince(provinceId: Int): List<City>

    suspend fun logout(): LogoutResult

    suspend fun getProvinceList(): List<Province>

    /**
     * Returns EmptyResponse from the model package, not the Empty type that registerNewMerchant
     * returns.
     */
    suspend fun createUser(
        sessionID: String,
        username: String,
        password: String
    ): EmptyResponse

}
