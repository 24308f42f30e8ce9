package datasource

import app.auth.mapping.ForgotPasswordMapper
import app.auth.mapping.LoginMapper
import app.auth.mapping.LogoutMapper
import app.auth.mapping.OtpMapper
import app.auth.mapping.CheckPasswordMapper
import app.auth.mapping.CheckPinMapper
import app.auth.mapping.SetPinMapper
import app.auth.mapping.UpdateFirebaseTokenMapper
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
import app.model.AuthSession
import app.model.CheckPasswordResult
import app.model.CheckPin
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
import app.model.CheckVersionResult
import app.model.AuthOtpSession
import model.EmptyResponse
import network.api.SessionApi
import util.nonNullInt
import module.domain.auth.datasource.remote.AuthApiService
import module.domain.auth.data.response.toStatusResult
import module.domain.auth.data.response.toCityModel
import module.domain.auth.data.response.toMsisdnResult
import module.domain.auth.data.response.toNewMerchantResult
import module.domain.auth.data.response.toDomainProvince

/**
 * Mappers are injected per endpoint family; otpMapper is shared by resendOtp, validateOtp and
 * generateOtp, so changing it alters all three AuthOtpSession results at once.
 */
class AuthNetworkDataSource(
    private val authApiService: AuthApiService,
    private val passwordMapper: CheckPasswordMapper,
    private val setPinMapper: SetPinMapper,
    private val loginMapper: LoginMapper,
    private val checkPinMapper: CheckPinMapper,
    private val otpMapper:OtpMapper,
    private val logoutMapper:LogoutMapper,
    private val firebaseTokenMapper: UpdateFirebaseTokenMapper,
    private val forgotPasswordMapper: ForgotPasswordMapper
) : SessionApi {
    /**
     * The service response is returned as is with no mapping, and the request type is the same one
     * validateCreateUser builds with only a session ID.
     */
    override suspend fun createUser(sessionID: String, username: String, password: String): EmptyResponse =
        authApiService.submitCreateUser(ValidateCreateUserRequest(sessionID, username, password))

    override suspend fun setPin(sessionId: String, pin: String, rePin: String): SetPinResult = setPinMapper.toSetPinResult(authApiService.setPin(
        SetPinRequest(sessionId, pin, rePin)
    )
    )

    override suspend fun updateFirebaseToken(token: String): UpdateFirebaseTokenResult = firebaseTokenMapper.map(authApiService.updateFirebaseToken(UpdateFirebaseTokenRequest(token)))

    /**
     * A null data field yields a default MsisdnResult instead of an error, so callers cannot tell
     * an empty reply from a default result by type alone.
     */
    override suspend fun checkMsisdn(msisdn: String): MsisdnResult = authApiService.checkMsisdn(msisdn).data?.toMsisdnResult() ?: MsisdnResult()

    override suspend fun forgotPassword(username: String, email: String): ForgotPasswordResult = forgotPasswordMapper.map(authApiService.forgotPassword(ForgotPasswordRequest(username, email)))

    override suspend fun login(username: String, password: String): AuthSession = loginMapper.map(authApiService.login(LoginRequest(username, password)))

    override suspend fun validateIdentityAccount(sessionID: String, value: String): VerificationRequest =
        authApiService.validateIdentityAccount(ValidateAccountRequest(sessionID, value)).data.toDomain()

    override suspend fun registerNewMerchant(
        name: String,
        email: String,
        msisdn: String,
        merchantName: String,
        merchantAddress: String,
        province: String,
        city: String,
        zipCode: String
    ): Empty = authApiService.registerNewMerchant(
        NewMerchantRequest(name, email, msisdn, merchantName, merchantAddress, province, city, zipCode)
    ).data?.toNewMerchantResult() ?: Empty()

    /**
     * A null list becomes an empty list, so a missing payload returns no cities rather than
     * failing.
     */
    override suspend fun getCityListByProvince(provinceId: Int): List<City> = authApiService.getCityListByProvince(provinceId).data
        .orEmpty()
        .map {
            // Nullable id and parentId pass through nonNullInt, and a null code or name becomes an
            // empty string; an entry with code "JKT" and a null name yields a city with name "".
            it.toCityModel(it.id.nonNullInt(), it.code ?:"", it.name ?:"", it.parentId.nonNullInt())
        }

    override suspend fun getProvinceList(): List<Province> = authApiService.getProvinceList().data
        .orEmpty()
        .map {
            // Normalised the same way as cities, without a parent id.
            it.toDomainProvince(it.id.nonNullInt(), it.code ?:"", it.name ?:"")
        }

    override suspend fun checkPassword(password: String): CheckPasswordResult = passwordMapper.toCheckPasswordResult(authApiService.checkPassword(
        CheckPasswordRequest(password)
    )
    )

    override suspend fun checkPin(pin: String): CheckPin = checkPinMapper.toCheckPinResult(authApiService.checkPin(
        CheckPinRequest(pin)
    )
    )

    override suspend fun resendOtp(msisdn: String): AuthOtpSession = otpMapper.map(authApiService.resendOtp(
        GenerateOtpRequest(msisdn)
    )
    )

    /**
     * Builds the same ResendOtpForgotRequest as resendOtpForgot from the session ID; the two
     * differ only in the endpoint called.
     */
    override suspend fun generateOtpForgot(sessionID: String): ForgotOtpData = authApiService.generateOtpForgot(ResendOtpForgotRequest(sessionID)).data.toDomain()

    override suspend fun validateUsername(username: String): VerificationInfo = authApiService.validateUsername(ValidateUsernameRequest(username)).data.toDomain()

    override suspend fun logout(): LogoutResult = logoutMapper.map(authApiService.logout())

    /**
     * toStatusResult is applied to the whole response rather than its data field, unlike most
     * calls here.
     */
    override suspend fun getVersion(run: String): CheckVersionResult = authApiService.checkVersion(CheckVersionRequest(run)).toStatusResult()

    override suspend fun resendOtpForgot(sessionID: String): ForgotOtpData = authApiService.resendOtpForgot(ResendOtpForgotRequest(sessionID)).data.toDomain()

    override suspend fun setForgotPassword(sessionID: String, password: String): ForgotPasswordOtpResult =
        authApiService.setForgotPassword(SetPasswordForgotRequest(sessionID, password)).data.toDomain()

    override suspend fun validateCreateUser(sessionID: String): ValidateCreateUserData =
        authApiService.validateCreateUser(ValidateCreateUserRequest(sessionID = sessionID)).data.toDomain()

    /**
     * Only the OTP is sent; unlike validateOtpForgot, no session ID is paired with it here.
     */
    override suspend fun validateOtp(otp: String): AuthOtpSession =
        otpMapper.map(authApiService.validateOtp(ValidateOtpRequest(otp)))

    override suspend fun validateOtpForgot(sessionID: String, otp: String): ForgotPasswordOtpResult =
        authApiService.validateOtpForgot(ValidateOtpForgotRequest(sessionID, otp)).data.toDomain()

    /**
     * Uses the same request type as resendOtp; the two differ only in the service method invoked.
     */
    override suspend fun generateOtp(msisdn: String): AuthOtpSession = otpMapper.map(
        authApiService.generateOtp(GenerateOtpRequest(msisdn))
    )
}
