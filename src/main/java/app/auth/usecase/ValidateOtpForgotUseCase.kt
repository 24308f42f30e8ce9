/*
 * Sends a session ID and an OTP to SessionApi.validateOtpForgot and returns the
 * ForgotPasswordOtpResult it yields, throwing a RuntimeException when params is null or the result
 * is null.
 */
package app.auth.usecase

import app.model.ForgotPasswordOtpResult
import app.resources3.UseCase2
import network.api.SessionApi

class ValidateOtpForgotUseCase constructor(private val repository: SessionApi) :
    UseCase2<ForgotPasswordOtpResult, ValidateOtpForgotUseCase.Params>() {
    override suspend fun execute(params: Params?): ForgotPasswordOtpResult {
        // After this check, params is smart-cast to non-null for the call below.
        if (params == null) throw RuntimeException("${this.javaClass.simpleName} param not available")
        // A null response throws the same message as missing params.
        return repository.validateOtpForgot(
            params.sessionID, params.otp
        ) ?: throw RuntimeException("${this.javaClass.simpleName} param not available")
    }

    data class Params(val sessionID: String, val otp: String)
}
