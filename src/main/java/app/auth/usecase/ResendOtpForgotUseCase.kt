/*
 * Resends a forgot-password OTP by forwarding the session id to SessionApi.resendOtpForgot and
 * returning its ForgotOtpData.
 */
package app.auth.usecase

import app.model.ForgotOtpData
import app.resources3.UseCase2
import network.api.SessionApi

class ResendOtpForgotUseCase(private val repository: SessionApi) :
    UseCase2<ForgotOtpData, ResendOtpForgotUseCase.Params>() {
    data class Params(val sessionId: String)

    override suspend fun execute(params: Params?): ForgotOtpData {
        /**
         * Null params throw a RuntimeException whose message starts with the runtime class's
         * simple name.
         */
        return params?.let { repository.resendOtpForgot(it.sessionId) }
            ?: throw RuntimeException("${javaClass.simpleName} param not available")
    }

}
