/*
 * Sends a forgot-password request for a username and email through the session API and returns the
 * result.
 */
package app.auth.usecase

import app.model.ForgotPasswordResult
import app.resources3.UseCase2
import network.api.SessionApi

class ForgotPasswordUseCase(private val repository: SessionApi) :
    UseCase2<ForgotPasswordResult, ForgotPasswordUseCase.Params>() {

    override suspend fun execute(params: Params?): ForgotPasswordResult {
        // If params is null, the API is not called and a RuntimeException is thrown.
        params?.let {
            return repository.forgotPassword(it.username, it.email)
        } ?: throw  RuntimeException("param not available")
    }

    data class Params(val username: String, val email: String)
}
