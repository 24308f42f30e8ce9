/*
 * Creates a user by passing a session id, username and password to SessionApi.createUser and
 * returning its EmptyResponse.
 */
package app.auth.usecase

import app.resources3.UseCase2
import model.EmptyResponse
import network.api.SessionApi

class SubmitCreateUserUseCase(private val repository: SessionApi) :
    UseCase2<EmptyResponse, SubmitCreateUserUseCase.Params>() {
    data class Params(val sessionID: String, val username: String, val password: String)

    override suspend fun execute(params: Params?): EmptyResponse {
        /**
         * Null params throw a RuntimeException whose message names this class.
         */
        return params?.let { repository.createUser(it.sessionID, it.username, it.password) }
            ?: throw RuntimeException("${javaClass.simpleName} param not available")
    }
}
