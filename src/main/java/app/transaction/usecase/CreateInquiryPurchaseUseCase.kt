/*
 * Sends a short code, amount and note to the repository as a payment and returns the key-value
 * data it yields.
 */
package app.transaction.usecase

import app.transaction.TransactionRepository
import module.libraries.common.model.KeyValueData

class CreateInquiryPurchaseUseCase(
    private val repository: TransactionRepository
) : InquiryPurchaseUseCase {

    data class CreateInquiryPurchaseParams(
        val shortCode: String,
        val amount: String,
        val note: String,
    )

    override suspend fun execute(params: CreateInquiryPurchaseParams?): KeyValueData {
        params?.let { theParam ->
            repository.createPayment(
                theParam.shortCode,
                theParam.amount,
                theParam.note
            )?.let {
                return it
            }
        }
        /**
         * Reached both when params is null and when createPayment returns null.
         */
        throw RuntimeException("param CreateInquiryUseCase not available")

    }
}
