/*
 * Submits a PIN and its repeat for a session through SessionApi.setPin, then records in AppSession
 * that the user has a PIN.
 */
package app.auth.usecase

import app.model.SetPinResult
import app.resources3.UseCase2
import auth.pref.AppSession
import network.api.SessionApi

class SetPinUseCase(
    private val repository: SessionApi,
    private val session: AppSession
) : UseCase2<SetPinResult, SetPinUseCase.Params>() {
    data class Params(var pin: String = "", var rePin: String = "", var sessionId: String = "")

    override suspend fun execute(params: Params?): SetPinResult {
        return params?.let {
            // Arguments go as sessionId, pin, rePin, which is not the order they have in Params.
            val result = repository.setPin(it.sessionId, it.pin, it.rePin)
            // This runs only after setPin returns, so an exception thrown by the call leaves the
            // flag unset. The result's contents are not checked first.
            session.setBoolean("USER_HAS_PIN", true)
            result
        } ?: throw RuntimeException("param CheckPasswordUseCase not available")
    }
}
