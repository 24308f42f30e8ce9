/*
 * Each emission sets loadingState from whether it is Loading, so the flag clears on both Success
 * and Failure. The result LiveData is written only on success.
 */
package finish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingEventViewModel
import app.crash.CrashReporter
import app.delivery.usecase.ConfirmDeliveryUseCase
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch
import module.libraries.common.model.KeyValueData

/**
 * Confirms the delivery order with the PIN; the confirmed order comes out as resultEvent and
 * failures go to the shared event channel.
 */
class FinishViewModel(
    private val confirmDeliveryUseCase: ConfirmDeliveryUseCase
) : LoadingEventViewModel() {
    private val mutableResultEvent = MutableLiveData<KeyValueData>()
    val resultEvent: LiveData<KeyValueData> = mutableResultEvent

    fun startTransaction(pin: String, invoiceId: String) {
        scope.launch {
            // The params take the invoice id first and the PIN second, the reverse of
            // startTransaction's argument order.
            confirmDeliveryUseCase(ConfirmDeliveryUseCase.ConfirmDeliveryParams(invoiceId, pin)).collect {
                loadingState.value = it == Result.Loading
                when (it) {
                    is Result.Success<KeyValueData> -> {
                        mutableResultEvent.value = it.result
                    }

                    is Result.Failure -> {
                        // Only an exception carried by the failure is reported. A failure without
                        // one reaches only the event channel.
                        it.exception?.let { exception -> CrashReporter.report(exception) }
                        // A null message or data becomes an empty string.
                        eventChannel.value = ResponseMetadata(
                            it.errorCode,
                            it.message ?: "",
                            it.data ?: ""
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
