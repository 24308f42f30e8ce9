/*
 * Implements ApiService by handing every call to the ApiService that factory.service() returns at
 * the moment of that call. Nothing is cached: each method asks the factory again, so whichever
 * instance the factory gives back at call time serves that request. Arguments go through in the
 * order received, and results come back unchanged. No call catches anything, so a failure in the
 * underlying suspend call reaches the caller as is.
 */
package app.network2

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
import app.service.ApiServiceFactory
import model.EmptyResponse
import network.api.ApiService

/**
 * Only the factory is kept, not a service instance, so no method can reach a service the factory
 * has stopped returning.
 */
class ApiServiceProxy(private val factory: ApiServiceFactory) : ApiService{
    /**
     * All three parameters are Strings passed by position, so a swap in the argument order still
     * compiles but sends the wrong values.
     */
    override suspend fun createUser(
        sessionID: String,
        username: String,
        password: String
    ): EmptyResponse = factory.service().createUser(
            sessionID,
            username,
            password
        )

    /**
     * The pin and rePin values are forwarded untouched, so whether they match is left to the
     * underlying service.
     */
    override suspend fun setPin(sessionId: String, pin: String, rePin: String): SetPinResult = factory.service().setPin(
            sessionId,
            pin,
            rePin
        )

    override suspend fun validateToken(token: String): UpdateFirebaseTokenResult = factory.service().validateToken(
            token
        )

    override suspend fun checkMsisdn(msisdn: String): MsisdnResult = factory.service().checkMsisdn(
            msisdn
        )

    /**
     * ForgotPasswordResult is the same object the underlying service returned, not a copy.
     */
    override suspend fun forgotPassword(
        username: String,
        email: String
    ): ForgotPasswordResult = factory.service().forgotPassword(
            username,
            email
        )
    override suspend fun login(username: String, password: String): AuthSession = factory.service().login(
            username,
            password
        )
    override suspend fun updateProfile(
        sessionID: String,
        value: String
    ): VerificationRequest = factory.service().updateProfile(
            sessionID,
            value
        )

    /**
     * Eight positional Strings go through in this exact order. Reordering either the parameters or
     * the forwarded list still compiles and silently mislabels fields such as province, city and
     * zipCode.
     */
    override suspend fun registerMerchant(
        name: String,
        email: String,
        msisdn: String,
        merchantName: String,
        merchantAddress: String,
        province: String,
        city: String,
        zipCode: String
    ): Empty = factory.service().registerMerchant(
            name,
            email,
            msisdn,
            merchantName,
            merchantAddress,
            province,
            city,
            zipCode
        )

    /**
     * The province id is the only Int in this interface and is forwarded without any range check.
     */
    override suspend fun getCityListByProvince(provinceId: Int): List<City> = factory.service().getCityListByProvince(
            provinceId
        )

    override suspend fun getProvinceList(): List<Province> = factory.service().getProvinceList()

    override suspend fun checkPassword(password: String): CheckPasswordResult = factory.service().checkPassword(
        password
    )

    override suspend fun checkPin(pin: String): CheckPin = factory.service().checkPin(
        pin
    )

    override suspend fun requestOtp(msisdn: String): AuthOtpSession = factory.service().requestOtp(
        msisdn
    )

    override suspend fun getForgotOtpData(sessionID: String): ForgotOtpData = factory.service().getForgotOtpData(
        sessionID
    )

    override suspend fun getVerificationInfo(username: String): VerificationInfo = factory.service().getVerificationInfo(
        username
    )

    /**
     * Takes no session argument, so which session is ended depends entirely on the service the
     * factory returns.
     */
    override suspend fun logout(): LogoutResult = factory.service().logout()

    override suspend fun checkVersion(run: String): CheckVersionResult = factory.service().checkVersion(
        run
    )

    /**
     * Returns ForgotOtpData, the same result type as getForgotOtpData, although it calls a
     * different service method.
     */
    override suspend fun getAccount(sessionID: String): ForgotOtpData = factory.service().getAccount(
        sessionID
    )

    /**
     * Shares ForgotPasswordOtpResult with verifyForgotPasswordOtp, so callers tell the two steps
     * apart by which method they called.
     */
    override suspend fun forgotPasswordOtp(
        sessionID: String,
        password: String
    ): ForgotPasswordOtpResult = factory.service().forgotPasswordOtp(
        sessionID,
        password
    )

    override suspend fun validateCreateUser(sessionID: String): ValidateCreateUserData = factory.service().validateCreateUser(
        sessionID
    )

    /**
     * Takes only the otp with no session or msisdn, and returns the same AuthOtpSession type as
     * requestOtp and resendOtp.
     */
    override suspend fun verifyOtp(otp: String): AuthOtpSession = factory.service().verifyOtp(
        otp
    )

    override suspend fun verifyForgotPasswordOtp(
        sessionID: String,
        otp: String
    ): ForgotPasswordOtpResult = factory.service().verifyForgotPasswordOtp(
        sessionID,
        otp
    )

    override suspend fun resendOtp(msisdn: String): AuthOtpSession = factory.service().resendOtp(
        msisdn
    )
}
