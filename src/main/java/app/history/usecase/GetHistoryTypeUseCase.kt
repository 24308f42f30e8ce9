/*
 * Looks up the HistoryType for a receipt number through HistoryDataSource. It throws
 * RuntimeException with one shared message when params or the returned type is null.
 */
package app.history.usecase

import module.domain.history.domain.model.HistoryType
import app.resources3.UseCase2
import history.HistoryDataSource

class GetHistoryTypeUseCase(private val repository: HistoryDataSource) :
    UseCase2<HistoryType, GetHistoryTypeUseCase.Params>() {
    data class Params(val receiptNumber: String)

    override suspend fun execute(params: Params?) =
        repository.getHistoryType(params?.receiptNumber ?: throw RuntimeException("param GetHistoryTypeUseCase not available"))
            ?: throw RuntimeException("param GetHistoryTypeUseCase not available")
}
