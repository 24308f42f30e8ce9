/*
 * Requests a fresh OTP for a phone number through SessionApi.resendOtp and returns the resulting
 * AuthOtpSession.
 */
package app.auth.usecase

import app.model.AuthOtpSession
import app.resources3.UseCase2
import network.api.SessionApi

class ResendOtpUseCase(private val repository: SessionApi): UseCase2<AuthOtpSession, ResendOtpUseCase.Params>() {

    data class Params(val msisdn: String)

    override suspend fun execute(params: Params?): AuthOtpSession {
        /**
         * Null params throw a RuntimeException whose message names no class.
         */
        return params?.let { repository.resendOtp(it.msisdn) } ?: throw RuntimeException("param not available")
    }
}
