/*
 * Runs the PIN check and PIN set use cases and publishes their outcomes as PINResult values. Each
 * call launches a coroutine in the inherited scope and collects the use case's flow. Every
 * emission updates the inherited loading flag, and success or failure is then mapped to a
 * PINResult. A failure carrying an exception is also recorded in Crashlytics. A separate boolean
 * stream reports only whether setting the PIN succeeded.
 */
package app.verification.pin

import androidx.lifecycle.LiveData
import app.auth.usecase.CheckPinUseCase
import app.auth.usecase.SetPinUseCase
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData
import app.model.CheckPin
import app.model.SetPinResult
import app.resources3.Result
import app.resources3.ResponseMetadata
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PinViewModel(
    private val checkPinUseCase: CheckPinUseCase,
    private val setPinUseCase: SetPinUseCase
) :
    LoadingViewModel() {
    /**
     * A single params object is kept for the whole lifetime and filled with new values on each
     * call rather than built from scratch.
     */
    private val checkPinParams: CheckPinUseCase.CheckPinParams = CheckPinUseCase.CheckPinParams()
    private val setPinParams: SetPinUseCase.Params = SetPinUseCase.Params()

    private val checkPinResult = ConsumableLiveData<PINResult>()
    private val generatePinResult = ConsumableLiveData<PINResult>()

    /**
     * This is separate from the inherited loadingState, and loadingLiveData exposes this one, not
     * that. Only generatePin writes to it: true on success, false on failure.
     */
    private val loadingState2 = ConsumableLiveData<Boolean>()

    val loadingLiveData: LiveData<Boolean>
        get() = loadingState2

    val generatePinLiveData: LiveData<PINResult>
        get() = generatePinResult

    val checkPinLiveData: LiveData<PINResult>
        get() = checkPinResult

    fun checkPin(pin: String) {
        scope.launch {
            checkPinUseCase.invokeAsFlow(checkPinParams.withPin(pin))
                .collect(object : FlowCollector<Result<CheckPin>> {
                    override suspend fun emit(value: Result<CheckPin>) {
                        // True while the use case reports Loading and false for any later result,
                        // so a spinner bound to it hides when the call ends either way.
                        loadingState.value = value is Result.Loading
                        when (value) {
                            is Result.Success -> checkPinResult.value =
                                PINResult(
                                    true,
                                    checkPin = value.result,
                                    pin = pin
                                )
                            is Result.Failure -> {
                                // The exception is optional on a failure, so it is reported only
                                // when present. Null message or data become empty strings in the
                                // error metadata.
                                if(value.exception != null) {
                                    Firebase.crashlytics.recordException(value.exception!!)
                                }
                                // The error keeps the failure's errorCode, so observers can react
                                // to specific server codes.
                                checkPinResult.value =
                                    PINResult(
                                        false,
                                        error = ResponseMetadata(
                                            value.errorCode,
                                            value.message ?: "",
                                            value.data ?: ""
                                        )
                                    )
                            }
                            else -> {}
                        }
                    }
                })
        }
    }

    fun generatePin(pin: String, rePin: String, sessionId: String) {
        scope.launch {
            // copy takes its arguments by position, so the order pin, rePin, sessionId must match
            // the order of the first three Params properties.
            setPinUseCase.invokeAsFlow(setPinParams.copy(pin, rePin, sessionId))
                    .collect(object : FlowCollector<Result<SetPinResult>> {
                        override suspend fun emit(value: Result<SetPinResult>) {
                            loadingState.value = value is Result.Loading
                            when (value) {
                                is Result.Success -> {
                                    // A successful set carries no data and no pin, only the
                                    // success flag.
                                    generatePinResult.value =
                                            PINResult(true)
                                    // Observers of loadingLiveData get true here to mark a
                                    // successful set, not an ongoing load.
                                    loadingState2.value = true
                                }
                                is Result.Failure -> {
                                    if(value.exception != null) {
                                        Firebase.crashlytics.recordException(value.exception!!)
                                    }
                                    // This is written before generatePinResult, so observers of
                                    // loadingLiveData receive false before the failed PINResult
                                    // arrives.
                                    loadingState2.value = false
                                    generatePinResult.value =
                                            PINResult(
                                                    false,
                                                error = ResponseMetadata(
                                                    value.errorCode,
                                                    value.message ?: "",
                                                    value.data ?: ""
                                                )
                                            )
                                }
                                else -> {}
                            }
                        }
                    })
        }
    }
}
