/*
 * Asks the session API to generate an OTP for an msisdn and returns the resulting session.
 */
package app.auth.usecase

import app.model.AuthOtpSession
import app.resources3.UseCase2
import network.api.SessionApi

class GenerateOtpUseCase(private val repository: SessionApi) :
    UseCase2<AuthOtpSession, GenerateOtpUseCase.Params>() {

    override suspend fun execute(params: Params?): AuthOtpSession {
        // If params is null, the API is not called and an exception is thrown.
        params?.let {
            return repository.generateOtp(it.msisdn)
        } ?: throw  RuntimeException("param not available")
    }

    data class Params(val msisdn: String)
}
