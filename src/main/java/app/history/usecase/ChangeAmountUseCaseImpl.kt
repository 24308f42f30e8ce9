/*
 * Packs the amount-change parameters into a ChangeAmountRequest and passes it to
 * HistoryDataSource.changeAmountDetailTrx, returning that response as it is.
 */
package app.history.usecase

import history.HistoryDataSource
import model.DefaultResponseModel
import module.domain.history.data.request.ChangeAmountRequest

class ChangeAmountUseCaseImpl(
    private val repository: HistoryDataSource
) : ChangeAmountUseCase {
    data class Params(
        val receiptNumber: String = "",
        val addAmount: Long? = null,
        val addFee: Long? = null,
        val transactionType: Int = 0
    )

    /**
     * A null params still makes the repository call, with every request field set to null.
     */
    override suspend fun execute(params: Params?): DefaultResponseModel =
        repository.changeAmountDetailTrx(
            ChangeAmountRequest(
                params?.receiptNumber,
                params?.addAmount,
                params?.addFee,
                params?.transactionType
            )
        )
}
