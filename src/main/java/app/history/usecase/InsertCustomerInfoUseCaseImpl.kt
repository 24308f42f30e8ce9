/*
 * Forwards the CustomerInfoRequest held in Params to HistoryDataSource.insertCustomerInfo and
 * returns its result.
 */
package app.history.usecase

import history.HistoryDataSource
import module.domain.history.data.request.CustomerInfoRequest

class InsertCustomerInfoUseCaseImpl(private val repository: HistoryDataSource) : BooleanStreamUseCase {

    data class Params(
        var customerInfoRequest: CustomerInfoRequest
    )

    /**
     * The elvis throws when params is null, and also whenever the repository result is null.
     */
    override suspend fun execute(params: Params?) =
        params?.let {
            repository.insertCustomerInfo(it.customerInfoRequest)
        } ?: throw RuntimeException("param InsertCustomerInfoUseCase is not available")
}
