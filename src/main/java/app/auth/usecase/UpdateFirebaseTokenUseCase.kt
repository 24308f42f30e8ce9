/*
 * Sends a token string to SessionApi.updateFirebaseToken and returns the UpdateFirebaseTokenResult
 * it yields, throwing a RuntimeException when params is null or the call returns null.
 */
package app.auth.usecase

import app.model.UpdateFirebaseTokenResult
import app.resources3.UseCase2
import network.api.SessionApi

class UpdateFirebaseTokenUseCase constructor(private val repository: SessionApi) :
    UseCase2<UpdateFirebaseTokenResult, UpdateFirebaseTokenUseCase.Params>() {
    override suspend fun execute(params: Params?): UpdateFirebaseTokenResult {
        // Both failure cases throw with the same message, so the message alone does not show which
        // case occurred.
        return repository.updateFirebaseToken(params?.token?:throw RuntimeException("param not available"))?:
        throw RuntimeException("param not available")
    }

    data class Params(val token:String)
}
