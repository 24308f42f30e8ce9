/*
 * Turns ChangeAmountParams into a ChangeAmountRequest and returns the repository's response
 * unchanged.
 */
package app.transaction.usecase

import app.payment.request.ChangeAmountRequest
import app.transaction.InquiryRepository
import model.DefaultResponseModel

class ChangeAmountUseCaseImpl(private val repository: InquiryRepository) : ChangeAmountUseCase {
    /**
     * A null params sends all four request fields as null, not the ChangeAmountParams defaults
     * such as an empty receipt and zero type.
     */
    override suspend fun execute(params: ChangeAmountParams?): DefaultResponseModel =
        repository.changeAmountDetailTrx(
            ChangeAmountRequest(params?.receiptNumber, params?.addAmount, params?.addFee, params?.transactionType)
        )

    data class ChangeAmountParams (
        val receiptNumber : String = "",
        val addAmount: Long? = null,
        val addFee: Long? = null,
        val transactionType : Int = 0
    )
}
