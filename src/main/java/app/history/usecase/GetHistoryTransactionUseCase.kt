/*
 * Loads one page of transaction history, filtered by group, time, dates and a customer or receipt
 * number search. It then advances the page counter held in Params, so calling again with the same
 * Params fetches the following page.
 */
package app.history.usecase

import app.history4.PagedState
import app.resources3.UseCase2
import history.HistoryDataSource

class GetHistoryTransactionUseCase(private val repository: HistoryDataSource) :
    UseCase2<PagedState, GetHistoryTransactionUseCase.Params>() {
    data class Params(
        var page: Int = 1,
        var trxTime: String = "",
        var trxGroup: String = "",
        var startDate: String = "",
        var searchByCustomerNumber: String = "",
        var searchByReceiptNumber: String = "",
        var endDate: String = ""
    )

    /**
     * Params is mutated here, so one instance must be reused across calls to page forward; e.g.
     * page 1 that is not last leaves page at 2, while on the last page it stays put and a repeat
     * call refetches it.
     */
    override suspend fun execute(params: Params?) = repository.getTransactionHistory(
        params?.page ?: throw RuntimeException("param GetHistoryTransactionUseCase not available"),
        params.trxTime,
        params.trxGroup,
        params.startDate,
        params.searchByCustomerNumber,
        params.searchByReceiptNumber,
        params.endDate
    ).also {
        // Move on to the next page unless this one was the last
        if (!it.isLastPage) params.page += 1
    } ?: throw RuntimeException("param GetHistoryTransactionUseCase not available")
}
