/*
 * Requests a forgot-password OTP for a session and reports the outcome through two LiveData
 * streams: success data goes to uiStateLiveData and failure details to sendOtpLiveData. The
 * use-case flow is collected in the LoadingViewModel scope. For each failure, any attached
 * exception is recorded with the crash reporter before the metadata is posted.
 */
package otpforgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.GenerateOtpForgotUseCase
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.model.ForgotOtpData
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OtpForgotViewModel(
    private val generateOtpForgotUseCase: GenerateOtpForgotUseCase
) : LoadingViewModel() {

    /**
     * The mutable holders stay private, and observers get them only as read-only LiveData.
     */
    private val sendOtpResult = MutableLiveData<ResponseMetadata>()
    val sendOtpLiveData: LiveData<ResponseMetadata>
        get() = sendOtpResult

    private val uiState = MutableLiveData<ForgotOtpData>()
    val uiStateLiveData: LiveData<ForgotOtpData>
        get() = uiState

    fun sendOtp(sessionID: String) {
        scope.launch {
            generateOtpForgotUseCase.invokeAsFlow(GenerateOtpForgotUseCase.Params(sessionID))
                .collect {
                    // Result variants other than Success and Failure are ignored.
                    when (it) {
                        is Result.Success -> uiState.value = it.result
                        is Result.Failure -> {
                            it.exception?.let {
                                CrashReporter.instance.recordException(it)
                            }
                            // A null message or null data becomes an empty string, so
                            // ResponseMetadata never receives nulls for those fields.
                            sendOtpResult.value = ResponseMetadata(it.errorCode, it.message ?: "", it.data ?: "")
                        }
                        else -> {}
                    }
                }
        }
    }

}
