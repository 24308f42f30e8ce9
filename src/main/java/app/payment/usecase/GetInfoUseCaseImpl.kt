/*
 * Looks up payment info by passing the code in Params to the payment repository.
 */
package app.payment.usecase

import app.feature.payment.PaymentRepository
import app.qr.InfoModel

class GetInfoUseCaseImpl(private val repository: PaymentRepository) :
    GetInfoUseCase {
    /**
     * Null params throw RuntimeException, and the repository is not called.
     */
    override suspend fun execute(params: Params?): InfoModel {
        return params?.let {
            repository.getInfo(it.code)
        } ?: throw RuntimeException("param GetInfoUseCase not available")
    }

    data class Params(
        val code: String
    )
}
