/*
 * Fetches a history summary from HistoryDataSource for one page, filtered by transaction time and
 * a start and end date. Missing params or a null result raise RuntimeException.
 */
package app.history.usecase

import app.history4.HistorySummary
import app.resources3.UseCase2
import history.HistoryDataSource

class GetHistorySummaryUseCase(private val repository: HistoryDataSource) :
    UseCase2<HistorySummary, GetHistorySummaryUseCase.Params>() {
    data class Params(
        var page: Int = 1,
        var trxTime: String = "",
        var startDate: String = "",
        var endDate: String = ""
    )

    /**
     * Params being null and the source returning null both throw with the same message, so the
     * message alone does not tell the two cases apart.
     */
    override suspend fun execute(params: Params?) = repository.getHistorySummary(
        params?.page ?: throw RuntimeException("param GetHistorySummaryUseCase not available"),
        params.trxTime,
        params.startDate,
        params.endDate
    ) ?: throw RuntimeException("param GetHistorySummaryUseCase not available")
}
