/*
 * Checks a phone number through the session API: execute takes the msisdn from its params and
 * returns the API's result.
 */
package app.auth.usecase

import app.model.MsisdnResult
import app.resources3.UseCase2
import network.api.SessionApi

class CheckMsisdnUseCase(private val repository: SessionApi) :
    UseCase2<MsisdnResult, CheckMsisdnUseCase.CheckMsisdnParams>() {
    data class CheckMsisdnParams(var msisdn: String = "")

    override suspend fun execute(params: CheckMsisdnParams?): MsisdnResult {
        /**
         * Null params throw RuntimeException instead of calling the API.
         */
        return params?.let { repository.checkMsisdn(it.msisdn) } ?: throw RuntimeException("param CheckMsisdnUseCase not available")
    }
}
