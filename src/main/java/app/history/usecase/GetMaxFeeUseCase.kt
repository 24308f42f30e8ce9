/*
 * Returns the repository's maximum fee unchanged. Params is never read, so callers can pass null.
 */
package app.history.usecase

import app.history4.HistoryFeeModel
import history.HistoryDataSource

class GetMaxFeeUseCase(private val repository: HistoryDataSource) : GetMaxFeeContract{
    override suspend fun execute(params: Void?): HistoryFeeModel {
        return repository.getMaxFee()
    }

}
