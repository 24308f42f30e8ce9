/*
 * Deletes an expense by receipt number through the history repository and returns its Boolean
 * result. Null params throws RuntimeException.
 */
package app.history.usecase

import history.HistoryDataSource

class DeleteExpenseUseCase(private val repository: HistoryDataSource) : BooleanResultUseCase {

    data class Params(val receiptNumber: String)

    override suspend fun execute(params: Params?): Boolean {
        return params?.run {
            repository.deleteExpense(params.receiptNumber)
        } ?: throw RuntimeException("param of DeleteExpenseUseCase is not available")
    }

}
