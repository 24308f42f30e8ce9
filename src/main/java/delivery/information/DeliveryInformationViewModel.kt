/*
 * Loads delivery details and cancels deliveries through two use cases, and exposes the results to
 * the screen as LiveData. Each public action launches a coroutine on the base class scope and
 * collects the use case's flow of Result values. Successful results go into private mutable
 * holders, which the getter methods hand out as read-only LiveData. In both paths, failures report
 * any attached exception to CrashReporter and push a ResponseMetadata onto eventChannel. The
 * metadata carries a type tag, so one observer can tell which request failed.
 */
package delivery.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingEventViewModel
import app.crash.CrashReporter
import app.delivery.usecase.CancelDeliveryUseCase
import app.delivery.usecase.GetDeliveryInformationUseCase
import app.livedata.ConsumableLiveData
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch
import module.libraries.common.model.KeyValueData

class DeliveryInformationViewModel(
    private val getDeliveryInformationUseCase: GetDeliveryInformationUseCase,
    private val cancelDeliveryUseCase: CancelDeliveryUseCase
) : LoadingEventViewModel() {
    private val mutableDeliveryInfo = MutableLiveData<KeyValueData>()
    private val deliveryInfo: LiveData<KeyValueData> = mutableDeliveryInfo

    /**
     * Holds the outcome of the latest cancellation, as the use case returned it.
     */
    private val mutableCancelResult = ConsumableLiveData<Boolean>()
    private val cancelResult: LiveData<Boolean> = mutableCancelResult

    fun cancelDelivery(invoiceId: String) {
        scope.launch {
            cancelDeliveryUseCase(CancelDeliveryUseCase.CancelDeliveryParams(invoiceId)).collect {
                when (it) {
                    is Result.Success<Boolean> -> {
                        mutableCancelResult.value = it.result
                    }

                    is Result.Failure -> {
                        // A failure with no exception skips the crash report but still becomes an
                        // event below.
                        it.exception?.let { exception ->                            CrashReporter.report(exception)                        }
                        // A null message or null data becomes an empty string, so the event never
                        // carries null text.
                        eventChannel.value = ResponseMetadata(
                            it.errorCode,
                            it.message ?: "",
                            it.data ?: "",
                            "CANCEL_DELIVERY_TYPE"
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    fun getCancelDeliveryResult(): LiveData<Boolean> {
        return cancelResult
    }

    fun loadDeliveryInfo(orderId: String) {
        scope.launch {
            getDeliveryInformationUseCase(GetDeliveryInformationUseCase.GetDeliveryInformationParams(orderId)).collect {
                // This is true only while the emission is Result.Loading, so any Success or
                // Failure turns the spinner off. Only this path touches loadingState, and
                // cancelDelivery never does.
                loadingState.value = it == Result.Loading
                when (it) {
                    is Result.Success<KeyValueData> -> {
                        mutableDeliveryInfo.value = it.result
                    }

                    is Result.Failure -> {
                        it.exception?.let { exception ->                            CrashReporter.report(exception)                        }
                        eventChannel.value = ResponseMetadata(
                            it.errorCode,
                            it.message ?: "",
                            it.data ?: "",
                            "GET_DELIVERY_INFO_TYPE"
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    fun getDeliveryInfoLiveData(): LiveData<KeyValueData> {
        return deliveryInfo
    }

    companion object
}
