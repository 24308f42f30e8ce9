package app.auth.usecase

import app.model.Province
import app.resources3.UseCase
import network.api.SessionRepository

class FetchProvinceUseCase(private val repository: SessionRepository) :
    UseCase<List<Province>, Unit>() {

    /**
     * Params are ignored, so unlike the other use cases a null argument raises no error.
     */
    override suspend fun execute(params: Unit?): List<Province> {
        return repository.getProvinceList()
    }

}
