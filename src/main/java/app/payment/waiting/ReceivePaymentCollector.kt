/*
 * Maps each payment-receipt result onto WaitingPaymentViewModel: loading sets the flag, success
 * stores the invoice, and failure posts error metadata.
 */
package app.payment.waiting

import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.flow.FlowCollector
import module.domain.payment.domain.model.InvoiceModel

class ReceivePaymentCollector(private val viewModel: WaitingPaymentViewModel): FlowCollector<Result<InvoiceModel>> {
    override suspend fun emit(value: Result<InvoiceModel>) {
        viewModel.loadingState.value = value is Result.Loading

        if (value is Result.Success) {
            viewModel.invoice.value = value.result
        }

        else if (value is Result.Failure) {
            // Both type and message are taken from value.data, and are empty when it is null.
            viewModel.message.value = ResponseMetadata(status = value.errorCode, type = value.data ?: "", message = value.data ?: "")
        }

    }
}
