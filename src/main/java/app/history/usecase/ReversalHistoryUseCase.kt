/*
 * Checks a receipt's PIN by passing receiptNumber and pin from Params to
 * HistoryDataSource.verifyReceiptPassword and returning that Boolean.
 */
package app.history.usecase

import app.resources3.UseCase2
import history.HistoryDataSource

class ReversalHistoryUseCase(private val repository: HistoryDataSource) :
    UseCase2<Boolean, ReversalHistoryUseCase.Params>() {

    override suspend fun execute(params: Params?): Boolean =
        params?.let {
            repository.verifyReceiptPassword(it.receiptNumber, it.pin)
        } ?: throw RuntimeException("param ReversalHistoryUseCase not available")

    /**
     * Both fields default to empty strings, so a Params built without arguments still reaches the
     * repository.
     */
    data class Params(
        var pin: String = "",
        var receiptNumber: String = ""
    )
}
