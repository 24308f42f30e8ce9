/*
 * Sends a password to the session API for checking and returns its result. Params can be built
 * with withPassword.
 */
package app.auth.usecase

import app.model.CheckPasswordResult
import app.resources3.UseCase2
import network.api.SessionApi

class CheckPasswordUseCase(private val repository: SessionApi) :
    UseCase2<CheckPasswordResult, CheckPasswordUseCase.CheckPasswordParams>() {

    data class CheckPasswordParams(var password: String = "") {
        /**
         * Returns a new params object holding the given password and leaves the receiver
         * unchanged.
         */
        infix fun withPassword(password: String) = copy(password)
    }

    override suspend fun execute(params: CheckPasswordParams?): CheckPasswordResult {
        // Null params throw RuntimeException and the API is not called.
        return params?.let { repository.checkPassword(it.password) } ?: throw RuntimeException("param CheckPasswordUseCase not available")
    }

}
