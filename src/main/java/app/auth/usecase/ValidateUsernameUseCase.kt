/*
 * Checks a username through SessionApi.validateUsername and returns the VerificationInfo it
 * yields, throwing a RuntimeException when params is null or the result is null.
 */
package app.auth.usecase

import app.model.VerificationInfo
import app.resources3.UseCase2
import network.api.SessionApi

class ValidateUsernameUseCase constructor(private val repository: SessionApi) :
    UseCase2<VerificationInfo,ValidateUsernameUseCase.Params>() {
    override suspend fun execute(params: Params?): VerificationInfo {
        // Both failures throw the same message, prefixed with the runtime class's simple name.
        return repository.validateUsername(params?.username ?: throw RuntimeException("${this.javaClass.simpleName} param not available"))
            ?: throw RuntimeException("${this.javaClass.simpleName} param not available")
    }

    data class Params(val username: String)
}
