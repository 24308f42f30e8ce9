/*
 * Fetches the shareable key-value detail of a history transaction by invoice ID from
 * HistoryDataSource. Missing params or a null result raise RuntimeException with the same message.
 */
package app.history.usecase

import history.HistoryDataSource
import module.libraries.common.model.KeyValueData
import app.resources3.UseCase2

class GetShareDetailHistoryTrxByInvoiceUseCase(private val repository: HistoryDataSource) :
    UseCase2<KeyValueData, GetShareDetailHistoryTrxByInvoiceUseCase.Params>() {
    data class Params(val invoiceID: String)

    override suspend fun execute(params: Params?) = repository.getShareDetailHistoryTrxByInvoiceID(
        params?.invoiceID ?: throw RuntimeException("param GetShareDetailHistoryTrxByInvoiceUseCase not available")
    ) ?: throw RuntimeException("param GetShareDetailHistoryTrxByInvoiceUseCase not available")
}
