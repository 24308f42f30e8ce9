/*
 * Sends an UpdateFlagRequest to the DataSource and returns the updated FlaggingModel it gives
 * back.
 */
package app.flagging2

import app.data.store.DataSource
import app.flagging.FlaggingModel
import module.domain.flag.UpdateFlagRequest

class UpdateFlagUseCaseImpl(
    private val repository: DataSource
) : UpdateFlagUseCase {

    override suspend fun execute(params: Params?): FlaggingModel {
        // Null params skip the update call and fall through to the RuntimeException.
        val result = params?.let { repository.updateFlag(it.body) }
        return result
            ?: throw RuntimeException("param UpdateFlagUseCase not available")
    }

    data class Params(
        val body: UpdateFlagRequest
    )
}
