/*
 * Pages through settlement transactions. Each call fetches Params.page from HistoryDataSource and,
 * unless that page is the last, increments page so the same Params object walks forward.
 */
package app.history.usecase

import app.history4.PagedState
import app.resources3.UseCase2
import history.HistoryDataSource

class GetSettlementTransactionUseCase(private val repository: HistoryDataSource) :
    UseCase2<PagedState, GetSettlementTransactionUseCase.Params>() {
    data class Params(var page: Int = 1)

    /**
     * Null params throw before any fetch, and the counter only changes after a page has been
     * returned.
     */
    override suspend fun execute(params: Params?) = repository.getTransactionSettlement(
        params?.page ?: throw RuntimeException("param GetSettlementTransactionUseCase not available")
    ).also {
        // Move on to the next page unless this one was the last
        if (!it.isLastPage) params.page += 1
    } ?: throw RuntimeException("param GetSettlementTransactionUseCase not available")
}
