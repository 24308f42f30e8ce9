/*
 * Loads the cities of one province from the session API by provinceId, and throws RuntimeException
 * if no params are given.
 */
package app.auth.usecase

import app.model.City
import app.resources3.UseCase2
import network.api.SessionApi

class FetchCityUseCase(private val repository: SessionApi) :
    UseCase2<List<City>, FetchCityUseCase.FetchCityParams>() {

    data class FetchCityParams(var provinceId: Int = 0)

    override suspend fun execute(params: FetchCityParams?): List<City> {
        return params?.let { repository.getCityListByProvince(it.provinceId) }
			?: throw RuntimeException("param FetchCityUseCase not available")
    }
}
