/*
 * Requests a forgot-password OTP for a session id through the session API and returns the OTP
 * data.
 */
package app.auth.usecase

import app.model.ForgotOtpData
import app.resources3.UseCase2
import network.api.SessionApi

class GenerateOtpForgotUseCase(private val repository: SessionApi) :
    UseCase2<ForgotOtpData, GenerateOtpForgotUseCase.Params>() {

    override suspend fun execute(params: Params?): ForgotOtpData {
        // If params is null, the API is not called and the RuntimeException message starts with
        // this class's simple name.
        params?.let {
            return repository.generateOtpForgot(it.sessionId)
        } ?: throw  RuntimeException("${GenerateOtpForgotUseCase::class.java.simpleName} param not available")

    }

    data class Params(val sessionId: String)
}
