/*
 * Looks up customer info for an invoice ID through the repository's getInvoiceInfo. Null params
 * and a null lookup result both raise the same RuntimeException.
 */
package app.history.usecase

import app.history4.CustomerInfoModel
import history.HistoryDataSource

class GetCustomerInfoByInvoiceIdUseCase(private val repository: HistoryDataSource) : GetCustomerInfoByInvoiceIdContract {

    data class Params(var invoiceID: String)

    override suspend fun execute(params: Params?): CustomerInfoModel {
        return params?.run {
            repository.getInvoiceInfo(invoiceID) ?: throw RuntimeException("param GetCustomerInfoByInvoiceIdUseCase is not available")
        } ?: throw RuntimeException("param GetCustomerInfoByInvoiceIdUseCase is not available")
    }
}
