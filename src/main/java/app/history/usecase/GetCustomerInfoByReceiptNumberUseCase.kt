/*
 * Fetches customer info for a receipt number from the history repository. Null params and a null
 * repository result end in the same RuntimeException, so callers cannot tell them apart by type.
 */
package app.history.usecase

import app.history4.CustomerInfoModel
import history.HistoryDataSource

class GetCustomerInfoByReceiptNumberUseCase(private val repository: HistoryDataSource) : GetCustomerInfoByReceiptNumberContract{

    data class Params(var receiptNumber: String)

    override suspend fun execute(params: Params?): CustomerInfoModel {
        return params?.run {
            repository.getCustomerInfoByReceiptNumber(receiptNumber) ?: throw RuntimeException("param GetCustomerInfoByReceiptNumberUseCase is not available")
        } ?: throw RuntimeException("param GetCustomerInfoByReceiptNumberUseCase is not available")
    }
}
