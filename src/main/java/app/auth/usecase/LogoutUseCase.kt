/*
 * Logs out through the session API, then clears the local AppSession and returns the API result.
 */
package app.auth.usecase

import app.model.LogoutResult
import app.resources3.UseCase2
import auth.pref.AppSession
import network.api.SessionApi

class LogoutUseCase(private val repository: SessionApi, private val session: AppSession) :
    UseCase2<LogoutResult, Unit>() {
    override suspend fun execute(params: Unit?): LogoutResult {
        val result = repository.logout()
        // This step runs only if logout returns without throwing.
        session.resetSession()
        return result
    }
}
