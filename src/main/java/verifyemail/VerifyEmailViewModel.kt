package verifyemail

import android.util.Patterns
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

/**
 * viewmodel yang digunakan dalam verifyemail
 * @property validateIdentityAccountUseCase instance usecase yang digunakan
 */
class VerifyEmailViewModel(private val validateIdentityAccountUseCase: ValidateIdentityAccountUseCase) : LoadingViewModel() {
    
    private val accountData = MutableLiveData<ResponseMetadata>()
    /**
     * livedata untuk memantau metadata error dari validasi akun
     */
    val accountLiveData: LiveData<ResponseMetadata> get() = accountData

    private val emailErrorRes = MutableLiveData<Int>()
    /**
     * livedata untuk memantau perubahan email error message
     */
    val emailErrorLiveData: LiveData<Int> get() = emailErrorRes

    private val sessionState = MutableLiveData<VerificationRequest>()
    /**
     * livedata untuk memantau hasil validasi akun
     */
    val sessionLiveData: LiveData<VerificationRequest> get() = sessionState

    /**
     * fungsi untuk validasi email dari tangkapan user
     * @param email alamat email ingin di validasi
     */
    fun validateEmail(email: String) {
        // 0 means no error. Emptiness is checked first, so blank input gets the "not filled"
        // message rather than the format error.
        emailErrorRes.value = when {
            email.isEmpty() -> R.string.mila_auth_alert_msg_textfield_not_filled
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.mila_auth_alert_msg_email_error
            else -> 0
        }
    }

    /**
     * fungsi yang digunakan untuk memulai proses validasi email user
     * @param sessionID id session
     * @param email email alamat user
     */
    fun validateIdentityAccount(sessionID: String, email: String) {
        scope.launch {
            // Each call starts its own collection with a new collector, and an earlier call is not
            // cancelled. Overlapping calls can deliver results in any order.
            validateIdentityAccountUseCase.invokeAsFlow(ValidateIdentityAccountUseCase.Params(sessionID, email)).collect(IdentityValidationCollector())
        }
    }

    /**
     * [FlowCollector] yang memproses hasil validasi akun
     */
    private inner class IdentityValidationCollector : FlowCollector<Result<VerificationRequest>> {

        override suspend fun emit(value: Result<VerificationRequest>) {
            // Only a Loading result sets the flag to true, so Success and Failure both clear it.
            loadingState.value = value is Result.Loading
            if (value is Result.Success) {
                sessionState.value = value.result
            }
            else if (value is Result.Failure) {
                // The exception is reported only when present, but the error metadata below is
                // published either way.
                value.exception?.let { CrashReporter.instance.report(it) }
                // A null message or null data becomes an empty string, so observers never receive
                // null for these fields.
                accountData.value = ResponseMetadata(value.errorCode, value.message ?: "", value.data ?: "")
            }
        }
    }
}
