/*
 * Fetches the shareable key-value detail of a history transaction by receipt number, mirroring the
 * invoice-based lookup. Absent params or a null result throw RuntimeException.
 */
package app.history.usecase

import history.HistoryDataSource
import module.libraries.common.model.KeyValueData
import app.resources3.UseCase2

class GetShareDetailHistoryTrxUseCase(private val repository: HistoryDataSource) :
    UseCase2<KeyValueData, GetShareDetailHistoryTrxUseCase.Params>() {
    data class Params(val receiptNumber: String)

    override suspend fun execute(params: Params?) = repository.getShareDetailHistoryTrx(
        params?.receiptNumber ?: throw RuntimeException("param GetShareDetailHistoryTrxUseCase not available")
    ) ?: throw RuntimeException("param GetShareDetailHistoryTrxUseCase not available")
}
