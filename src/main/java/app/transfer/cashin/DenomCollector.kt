/*
 * Applies denomination results to CashInViewModel. It turns loading on at once and off after a
 * pause, then publishes the list or an error.
 */
package app.transfer.cashin

import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import module.domain.ppob.domain.model.Denom

class DenomCollector constructor(private val viewModel: CashInViewModel) : FlowCollector<Result<List<Denom>>> {
    override suspend fun emit(value: Result<List<Denom>>) {
        // Every non-Loading value waits 500 ms before clearing the flag, so the denominations or
        // error below are published only after that delay.
        if (value is Result.Loading) viewModel.loadingState.value = true
        else {
            // Hide the loading state only after a short delay
            delay(500L)
            viewModel.loadingState.value = false
        }

        when (value) {
            is Result.Success -> viewModel.denoms.value = value.result
            is Result.Failure -> {viewModel.denomMessage.value = ResponseMetadata(status = value.errorCode, message = value.message ?: "", data = value.data ?: "")}
            else -> {}
        }
    }
}
