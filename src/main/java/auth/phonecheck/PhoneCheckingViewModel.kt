/*
 * Checks a phone number and splits the outcome into two consumable streams: successes go to
 * uiState and failures go to checkResult as response metadata. checkPhone launches collection of
 * the use case's flow in the view model's scope. PhoneStateCollector handles each emitted Result
 * and also drives the shared loading flag.
 */
package auth.phonecheck

import androidx.lifecycle.LiveData
import app.auth.usecase.CheckMsisdnUseCase
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.livedata.ConsumableLiveData
import app.model.MsisdnResult
import app.resources3.ResponseMetadata
import app.resources3.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PhoneCheckingViewModel(
    var checkMsisdnUseCase: CheckMsisdnUseCase
) : LoadingViewModel() {

    private val uiState = ConsumableLiveData<MsisdnResult>()
    val uiStateLiveData: LiveData<MsisdnResult> get() = uiState

    private val checkResult = ConsumableLiveData<ResponseMetadata>()
    val checkResultLiveData: LiveData<ResponseMetadata> get() = checkResult

    /**
     * One params object is reused, so each checkPhone call overwrites its msisdn.
     */
    private var phoneInput = CheckMsisdnUseCase.CheckMsisdnParams()
    fun checkPhone(phone: String) {
        phoneInput.msisdn = phone
        scope.launch {
            checkMsisdnUseCase.invokeAsFlow(phoneInput).collect(PhoneStateCollector())
        }
    }

    private inner class PhoneStateCollector : FlowCollector<Result<MsisdnResult>> {
        override suspend fun emit(value: Result<MsisdnResult>) {
            // True only while a Loading result is current; any Success or Failure clears it.
            loadingState.value = value is Result.Loading
            when (value) {
                is Result.Success -> {
                    uiState.value = value.result
                }
                is Result.Failure -> {
                    // Only failures that carry an exception are reported, but the metadata is
                    // posted either way.
                    value.exception?.let {
                        CrashReporter.report(it)
                    }
                    // A missing message or data becomes an empty string, so ResponseMetadata
                    // always gets non-null text.
                    checkResult.value = value.run { ResponseMetadata(errorCode, message ?: "", data ?: "") }
                }
                else -> {}
            }
        }
    }
}
