/*
 * Drives the waiting-for-payment screen. receivePayment wraps the request in use case params and
 * collects the resulting flow with ReceivePaymentCollector, which fills the invoice and message
 * fields that the getters expose.
 */
package app.payment.waiting

import androidx.lifecycle.LiveData
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData
import app.payment.usecase.ReceivePaymentUseCase
import app.payment.usecase.ReceivePaymentUseCaseImpl
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch
import module.domain.payment.domain.model.InvoiceModel
import payment.ReceivePaymentRequest

class WaitingPaymentViewModel(
    private val receivePaymentUseCase: ReceivePaymentUseCase
) : LoadingViewModel() {

    /**
     * Typed as ConsumableLiveData here, but callers see it only as plain LiveData through
     * getInvoice.
     */
    internal val invoice = ConsumableLiveData<InvoiceModel>()
    internal val message = ConsumableLiveData<ResponseMetadata>()

    fun getMessage(): LiveData<ResponseMetadata> = message

    /**
     * Hands out the injected use case itself.
     */
    fun getReceivePaymentUseCase(): ReceivePaymentUseCase = receivePaymentUseCase

    fun getInvoice(): LiveData<InvoiceModel>  = invoice

    fun receivePayment(receivePaymentRequest: ReceivePaymentRequest) {
        val params = ReceivePaymentUseCaseImpl.Params(receivePaymentRequest)
        // Each call launches its own collection, and earlier ones are not cancelled here.
        scope.launch {
            receivePaymentUseCase(params).collect(ReceivePaymentCollector( this@WaitingPaymentViewModel))
        }
    }
}
