/*
 * Sets a new password in the forgot-password flow through SessionApi.setForgotPassword and returns
 * its ForgotPasswordOtpResult unchanged.
 */
package app.auth.usecase

import app.model.ForgotPasswordOtpResult
import app.resources3.UseCase2
import network.api.SessionApi

class SetPasswordForgotUseCase(private val repository: SessionApi) :
    UseCase2<ForgotPasswordOtpResult, SetPasswordForgotUseCase.Params>() {
    data class Params(val sessionID: String, val password: String)

    override suspend fun execute(params: Params?): ForgotPasswordOtpResult {
        /**
         * The session id goes first, then the password. Null params throw a RuntimeException that
         * names this class.
         */
        return params?.let { repository.setForgotPassword(it.sessionID, it.password) }
            ?: throw RuntimeException("${javaClass.simpleName} param not available")
    }
}
