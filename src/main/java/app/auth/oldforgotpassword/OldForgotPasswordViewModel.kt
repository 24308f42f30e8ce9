/*
 * Runs the forgot-password request and validates username and email input, exposing outcomes only
 * as read-only LiveData backed by private mutable fields. sendForgotPassword collects the use
 * case's flow in the base class scope and updates loadingState on every emission. Success and
 * failure feed different LiveData. Each validator publishes a string resource id, or 0 when the
 * input passes.
 */
package app.auth.oldforgotpassword

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.ForgotPasswordUseCase
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.resources3.ResponseMetadata
import app.resources3.Result
import id.branero.mila.auth.R
import kotlinx.coroutines.launch

class OldForgotPasswordViewModel(
  private val forgotPasswordUseCase: ForgotPasswordUseCase
) : LoadingViewModel() {

  private val resultLiveData = MutableLiveData<ResponseMetadata>()
  private val loadingLiveData = MutableLiveData<Boolean>()
  private val usernameErrorRes = MutableLiveData<Int>()
  private val emailErrorRes = MutableLiveData<Int>()

  val result: LiveData<ResponseMetadata>
    get() = resultLiveData

  val emailErrorMessage: LiveData<Int>
    get() = emailErrorRes

  val usernameErrorMessage: LiveData<Int>
    get() = usernameErrorRes

  val loading: LiveData<Boolean>
    get() = loadingLiveData

  fun sendForgotPassword(username: String, email: String) {
    // loadingState is true only while the latest emission is Result.Loading, so it clears on both
    // success and failure.
    scope.launch {
      forgotPasswordUseCase.invokeAsFlow(ForgotPasswordUseCase.Params(username, email))
          .collect { response ->
            loadingState.value = response is Result.Loading
            when (response) {
              is Result.Success -> {
                loadingLiveData.value = true
              }
              is Result.Failure -> {
                // The exception, when present, is recorded before the failure is published to
                // observers.
                response.exception?.let { exception ->
                  CrashReporter.instance.record(exception)
                }
                // A missing message or data becomes an empty string, so ResponseMetadata never
                // receives null for them.
                resultLiveData.value = ResponseMetadata(
                    status = response.errorCode,
                    message = response.message ?: "",
                    data = response.data ?: ""
                )
              }
              else -> {
                // do nothing
              }
            }
          }
    }
  }

  fun validateEmail(email: String) {
    emailErrorRes.value = when {
      email.isEmpty() -> R.string.mila_auth_alert_msg_textfield_not_filled
      !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.mila_auth_alert_msg_email_error
      else -> 0
    }
  }

  fun validateUsername(username: String) {
    if (username.isEmpty()) {
      usernameErrorRes.value = R.string.mila_auth_alert_msg_textfield_not_filled
    } else {
      // Observers must treat 0 as meaning no error.
      usernameErrorRes.value = 0
    }
  }
}
