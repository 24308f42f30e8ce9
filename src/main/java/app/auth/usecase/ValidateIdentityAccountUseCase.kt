/*
 * Passes a session ID and a value to SessionApi.validateIdentityAccount and returns the
 * VerificationRequest it yields, throwing a RuntimeException when params is null or the result is
 * null.
 */
package app.auth.usecase

import app.model.VerificationRequest
import app.resources3.UseCase2
import network.api.SessionApi

class ValidateIdentityAccountUseCase constructor(private val repository: SessionApi) :
    UseCase2<VerificationRequest, ValidateIdentityAccountUseCase.Params>() {
    override suspend fun execute(params: Params?): VerificationRequest {
        // After this check, Kotlin smart-casts params to non-null, so its fields below are read
        // without safe calls.
        if (params == null) throw RuntimeException("${this.javaClass.simpleName} param not available")
        // A null response throws the same message as missing params.
        return repository.validateIdentityAccount(
            params.sessionID, params.value
        ) ?: throw RuntimeException("${this.javaClass.simpleName} param not available")
    }

    data class Params(val sessionID: String, val value: String)
}
