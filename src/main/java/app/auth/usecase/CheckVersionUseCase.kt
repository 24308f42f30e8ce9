/*
 * Asks the session API for version information, passing the params' run value and failing with
 * RuntimeException when params are null.
 */
package app.auth.usecase

import app.model.CheckVersionResult
import app.resources3.UseCase2
import network.api.SessionApi

class CheckVersionUseCase(private val repository: SessionApi) :
    UseCase2<CheckVersionResult, CheckVersionUseCase.CheckVersionParams>() {

    /**
     * A caller that passes CheckVersionParams() sends the fixed default run string.
     */
    data class CheckVersionParams(val run: String = "lari")

    override suspend fun execute(params: CheckVersionParams?): CheckVersionResult {
        return params?.let { repository.getVersion(it.run) } ?: throw RuntimeException("param CheckVersionUseCase not available")
    }

}
