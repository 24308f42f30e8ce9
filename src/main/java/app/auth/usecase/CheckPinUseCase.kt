/*
 * Checks a PIN through the session API, taking it from CheckPinParams and throwing
 * RuntimeException when params are null.
 */
package app.auth.usecase

import app.model.CheckPin
import app.resources3.UseCase2
import network.api.SessionApi

class CheckPinUseCase(private val repository: SessionApi) :
    UseCase2<CheckPin, CheckPinUseCase.CheckPinParams>() {

    data class CheckPinParams(var pin: String = "") {
        /**
         * Copies the params with the pin replaced, so the original keeps its value.
         */
        infix fun withPin(pin: String) = copy(pin)
    }

    override suspend fun execute(params: CheckPinParams?): CheckPin {
        return params?.let { repository.checkPin(it.pin) } ?: throw RuntimeException("param CheckPinUseCase not available")
    }

}
