/*
 * Checks a phone number's length on the device and sends an identity check to a use case,
 * publishing each outcome through LiveData for a screen to observe. validatePhoneNumber posts a
 * string resource ID, with 0 meaning no error. validateIdentityAccount starts a coroutine on the
 * inherited scope and collects the use case's flow with an inner collector. The collector updates
 * the inherited loading state, sends success to identityResult and sends failure to result.
 */
package auth.verifyphone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.ValidateIdentityAccountUseCase
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.model.VerificationRequest
import app.resources3.ResponseMetadata
import app.resources3.Result
import id.branero.mila.auth.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VerifyPhoneNumberViewModel(
    private val validateIdentityAccountUseCase: ValidateIdentityAccountUseCase
): LoadingViewModel() {

    private val resultLiveData = MutableLiveData<ResponseMetadata>()
    val result: LiveData<ResponseMetadata>
        get() = resultLiveData

    private val errorMessageLiveData = MutableLiveData<Int>()
    val errorMessage: LiveData<Int>
        get() = errorMessageLiveData

    /**
     * A 0 to 8 character input such as "08123456" gets the phone-number error, and 9 or more
     * characters pass.
     */
    private val phoneNumberMinLength = 9

    private val identityResultLiveData = MutableLiveData<VerificationRequest>()
    val identityResult: LiveData<VerificationRequest>
        get() = identityResultLiveData

    fun validateIdentityAccount(sessionID: String, value: String) {
        // Each call starts its own collection that runs until the flow completes, so repeated
        // calls can run side by side.
        scope.launch {
            validateIdentityAccountUseCase.invokeAsFlow(ValidateIdentityAccountUseCase.Params(sessionID, value)).collect(IdentityStatusCollector())
        }
    }

    fun validatePhoneNumber(phoneNumber: String) {
        val errorResourceId = if (phoneNumber.isEmpty()) {
            R.string.mila_auth_alert_msg_textfield_not_filled
        } else if (phoneNumber.length < phoneNumberMinLength) {
            R.string.mila_auth_alert_msg_phone_number_error
        } else {
            // Zero is posted when neither check fails, so observers must read 0 as "no error" and
            // not as a resource.
            0
        }
        errorMessageLiveData.value = errorResourceId
    }

    private inner class IdentityStatusCollector : FlowCollector<Result<VerificationRequest>> {
        override suspend fun emit(value: Result<VerificationRequest>) {
            // This runs on every emission, so loading switches off as soon as a success or failure
            // arrives.
            loadingState.value = value is Result.Loading
            when (value) {
                is Result.Success -> {
                    identityResultLiveData.value = value.result
                }
                is Result.Failure -> {
                    // The exception is reported only when one is present, and a null message or
                    // data becomes an empty string in ResponseMetadata.
                    value.exception?.run { CrashReporter.instance.recordException(this) }
                    resultLiveData.value = ResponseMetadata(
                        value.errorCode,
                        value.message ?: "",
                        value.data ?: ""
                    )
                }
                else -> {}
            }
        }
    }
}
