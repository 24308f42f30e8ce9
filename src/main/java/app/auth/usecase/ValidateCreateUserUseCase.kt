/*
 * Asks SessionApi.validateCreateUser to check a session ID and returns the ValidateCreateUserData
 * it yields, throwing a RuntimeException when params is null or the result is null.
 */
package app.auth.usecase

import app.model.ValidateCreateUserData
import app.resources3.UseCase2
import network.api.SessionApi

class ValidateCreateUserUseCase constructor(private val repository: SessionApi) :
    UseCase2<ValidateCreateUserData, ValidateCreateUserUseCase.Params>() {
    override suspend fun execute(params: Params?): ValidateCreateUserData {
        // The message starts with the runtime class's simple name, for example
        // "ValidateCreateUserUseCase param not available".
        return repository.validateCreateUser(params?.sessionID
            ?: throw RuntimeException("${this.javaClass.simpleName} param not available"))
            ?: throw RuntimeException("${this.javaClass.simpleName} param not available")
    }

    data class Params(val sessionID: String)
}
