/*
 * Loads transaction detail as KeyValueData for a receipt number from the repository. A missing
 * params object and a null result both throw RuntimeException with one message.
 */
package app.history.usecase

import history.HistoryDataSource
import module.libraries.common.model.KeyValueData

class GetDetailHistoryTrxUseCase(private val repository: HistoryDataSource) : GetDetailHistoryTrxContract{

    override suspend fun execute(params: Params?): KeyValueData {
        return params?.run {
            repository.getDetailHistoryTrx(receiptNumber) ?: throw RuntimeException("param GetDetailHistoryTrxUseCase not available")
        } ?: throw RuntimeException("param GetDetailHistoryTrxUseCase not available")
    }

    data class Params(val receiptNumber: String)
}
