/*
 * Validates a username through ValidateUsernameUseCase and publishes the outcome as consumable
 * LiveData. Success publishes the verification info, failure publishes a ResponseMetadata, and the
 * empty-field check publishes a string resource id or 0. Every emission of the use case's flow
 * updates the inherited loadingState, which is true only while the latest result is Loading.
 */
package forgotpassword

import androidx.lifecycle.LiveData
import app.auth.usecase.ValidateUsernameUseCase
import app.auth.usecase.ValidateUsernameUseCase.Params as ValidateUsernameParams
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData
import app.model.VerificationInfo
import app.resources3.Result
import app.resources3.ResponseMetadata
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import id.branero.mila.auth.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val validateUsernameUseCase: ValidateUsernameUseCase
) : LoadingViewModel() {

    private val resultHolder: ConsumableLiveData<VerificationInfo> by lazy { ConsumableLiveData() }
    val result: LiveData<VerificationInfo>
        get() = resultHolder

    private val _errorState = ConsumableLiveData<ResponseMetadata>()
    val errorState: LiveData<ResponseMetadata>
        get() = _errorState

    private val _fieldErrorCode = ConsumableLiveData<Int>()
    val fieldErrorCode: LiveData<Int>
        get() = _fieldErrorCode

    fun validateUsername(username: String) {
        // Each call launches its own collection in the inherited scope, independent of any earlier
        // call still running.
        scope.launch {
            validateUsernameUseCase.invokeAsFlow(ValidateUsernameParams(username))
                .collect(object : FlowCollector<Result<VerificationInfo>> {
                    override suspend fun emit(value: Result<VerificationInfo>) {
                        loadingState.value = (value is Result.Loading)

                        if (value is Result.Success) {
                            resultHolder.value = value.result
                        } else if (value is Result.Failure) {
                            // Any attached exception is reported to Crashlytics before the error
                            // is published. A null message or data becomes an empty string so that
                            // ResponseMetadata always receives non-null values.
                            value.exception?.let { Firebase.crashlytics.recordException(it) }
                            _errorState.value = ResponseMetadata(
                                value.errorCode,
                                value.message ?: "",
                                value.data ?: ""
                            )
                        }
                    }

                })
        }
    }

    /**
     * Publishes 0 for any non-empty name, whitespace included, and the not-filled message resource
     * only for an empty one.
     */
    fun validateEmptyUsername(username: String) {
        if (username.isEmpty()) {
            _fieldErrorCode.value = R.string.mila_auth_alert_msg_textfield_not_filled
        } else {
            _fieldErrorCode.value = 0
        }
    }
}
