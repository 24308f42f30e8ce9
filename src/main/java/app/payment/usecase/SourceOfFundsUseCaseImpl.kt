/*
 * Returns the source-of-funds list straight from the payment repository.
 */
package app.payment.usecase

import app.feature.payment.PaymentRepository
import module.domain.payment.domain.model.SofModel

class SourceOfFundsUseCaseImpl(private val repository: PaymentRepository) : SourceOfFundsUseCase {
    /**
     * params is never read, so null and Unit give the same result.
     */
    override suspend fun execute(params: Unit?): List<SofModel> =
        repository.getSourceOfFunds()
}
