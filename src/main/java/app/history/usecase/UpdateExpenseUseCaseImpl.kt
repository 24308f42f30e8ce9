/*
 * Sends an UpdateExpenseRequest body for one receipt number to HistoryDataSource.updateExpense and
 * returns the resulting KeyValueData.
 */
package app.history.usecase

import history.HistoryDataSource
import module.domain.history.data.request.UpdateExpenseRequest
import module.libraries.common.model.KeyValueData

class UpdateExpenseUseCaseImpl(
    private val repository: HistoryDataSource
) : UpdateExpenseUseCase {
    data class Params(
        val body: UpdateExpenseRequest,
        val receiptNumber: String,
    )

    override suspend fun execute(params: Params?): KeyValueData {
        params?.let {
            repository.updateExpense(it.body, it.receiptNumber)?.let { keyValueData ->
                return keyValueData
            }
        }
        /**
         * Reached when params is null or when updateExpense returns null, so both cases end in
         * this same exception.
         */
        throw RuntimeException("param of UpdateExpenseUseCase is not available")
    }
}
