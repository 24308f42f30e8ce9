/*
 * Checks a password through the use case and exposes the result. Every emission from the use case
 * flow sets loadingState, which is true only while Loading is the latest value. A Success goes to
 * the consumable password result. For a Failure, any exception is first recorded, then the failure
 * is sent to eventChannel as ResponseMetadata.
 */
package verification.password.viewmodel

import androidx.lifecycle.LiveData
import app.auth.usecase.CheckPasswordUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.livedata.ConsumableLiveData
import app.model.CheckPasswordResult
import app.resources3.ResponseMetadata
import app.resources3.Result
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class CheckPasswordViewModel(
  private val checkPasswordUseCase: CheckPasswordUseCase,
  featureManager: FeatureManager
) : FeatureViewModel2(featureManager) {

  private val passwordResult = ConsumableLiveData<CheckPasswordResult>()
  /**
   * Created once per view model; each check passes it through withPassword with the new password.
   */
  private val passwordParams = CheckPasswordUseCase.CheckPasswordParams()

  fun checkPassword(password: String) {
    scope.launch {
      checkPasswordUseCase.invoke(passwordParams.withPassword(password))
        .collect { value ->
          loadingState.value = value is Result.Loading

          if (value is Result.Success) {
            passwordResult.value = value.result
          } else if (value is Result.Failure) {

            value.exception?.let {
              Firebase.crashlytics.recordException(it)
            }
            // A null message or data becomes an empty string, because ResponseMetadata takes
            // non-null strings.
            eventChannel.value =
              ResponseMetadata(value.errorCode, value.message ?: "", value.data ?: "")
          }
        }
    }
  }

  fun getPasswordResult(): LiveData<CheckPasswordResult> {
    return passwordResult
  }
}
