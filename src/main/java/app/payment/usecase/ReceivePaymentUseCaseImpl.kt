/*
 * Creates an invoice for an incoming payment by forwarding the wrapped request to the payment
 * repository.
 */
package app.payment.usecase

import app.feature.payment.PaymentRepository
import module.domain.payment.domain.model.InvoiceModel
import payment.ReceivePaymentRequest

class ReceivePaymentUseCaseImpl(private val repository: PaymentRepository) :
    ReceivePaymentUseCase {
    /**
     * Null params throw RuntimeException, and the repository is not called.
     */
    override suspend fun execute(params: Params?): InvoiceModel {
        return params?.let {
            repository.receivePayment(it.request)
        } ?: throw RuntimeException("param ReceivePaymentUseCase not available")
    }

    data class Params(val request: ReceivePaymentRequest)
}
