/*
 * Loads transaction detail as KeyValueData for an invoice ID. Params is declared after execute but
 * is the same nested type the contract names. Null params or null data throws RuntimeException.
 */
package app.history.usecase

import history.HistoryDataSource
import module.libraries.common.model.KeyValueData

class GetDetailHistoryTrxByInvoiceUseCase(private val repository: HistoryDataSource) : GetDetailHistoryTrxByInvoiceContract {

    override suspend fun execute(params: Params?): KeyValueData {
        return params?.run {
            repository.getDetailHistoryTrxByInvoiceID(invoiceID) ?: throw RuntimeException("param GetDetailHistoryTrxByInvoiceUseCase not available")
        } ?: throw RuntimeException("param GetDetailHistoryTrxByInvoiceUseCase not available")
    }

    data class Params(val invoiceID: String)
}
