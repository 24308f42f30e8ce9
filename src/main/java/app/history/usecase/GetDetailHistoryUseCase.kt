/*
 * Returns the HistoryDetail for a receipt number. It extends the UseCase2 base class instead of
 * implementing a contract interface. Null params or a null repository detail throws
 * RuntimeException.
 */
package app.history.usecase

import app.history4.HistoryDetail
import app.resources3.UseCase2
import history.HistoryDataSource

class GetDetailHistoryUseCase(private val repository: HistoryDataSource) : UseCase2<HistoryDetail, GetDetailHistoryUseCase.Params>() {

    data class Params (var receiptNumber: String)

    override suspend fun execute(params: Params?): HistoryDetail {
        return params?.run {
            repository.getDetailHistory(receiptNumber) ?: throw RuntimeException("param GetHistoryTransactionUseCase not available")
        } ?: throw RuntimeException("param GetHistoryTransactionUseCase not available")
    }
}
