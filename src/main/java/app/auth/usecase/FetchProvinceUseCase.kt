/*
 * Loads the province list from the session API; the params are ignored, so null and Unit give the
 * same call.
 */
package app.auth.usecase

import app.model.Province
import app.resources3.UseCase2
import network.api.SessionApi

class FetchProvinceUseCase(private val repository: SessionApi) :
    UseCase2<List<Province>, Unit>() {

    override suspend fun execute(params: Unit?): List<Province> {
        return repository.getProvinceList()
    }

}
