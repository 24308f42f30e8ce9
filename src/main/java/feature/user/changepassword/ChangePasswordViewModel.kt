/*
 * Validates the fields of a password change form and submits either a normal change or a reset
 * after a forgotten password. Each check method writes a string resource id to its own LiveData,
 * where 0 means the field has no error. Both submit methods collect a use case flow and mirror its
 * Loading state into loadingState. They then set the success LiveData on Success, or publish the
 * error code, message and data on Failure.
 */
package feature.user.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.SetPasswordForgotUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel
import app.resources3.ResponseMetadata
import app.resources3.Result
import app.validation.InputValidator
import id.branero.mila.user.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.ChangePasswordUseCase

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val setPasswordForgotUseCase: SetPasswordForgotUseCase,
    featureManager: FeatureManager
): FeatureViewModel(featureManager) {

    /**
     * Created lazily on first access, and exposed publicly only as read-only LiveData.
     */
    private val currentPasswordErrorSource by lazy { MutableLiveData<Int>() }
    val currentPasswordErrorLiveData: LiveData<Int>
        get() = currentPasswordErrorSource

    private val newPasswordErrorSource by lazy { MutableLiveData<Int>() }
    val newPasswordErrorLiveData: LiveData<Int>
        get() = newPasswordErrorSource

    private val confirmPasswordErrorSource by lazy { MutableLiveData<Int>() }
    val confirmPasswordErrorLiveData: LiveData<Int>
        get() = confirmPasswordErrorSource

    private val successSource by lazy { MutableLiveData<Boolean>() }
    val successLiveData: LiveData<Boolean>
        get() = successSource

    private val resultLiveData = MutableLiveData<ResponseMetadata>()
    val resultState: LiveData<ResponseMetadata>
        get() = resultLiveData


    /**
     * Emptiness is tested first, so an empty confirmation gets the re-enter message rather than
     * the mismatch one, and any non-empty exact match yields 0.
     */
    fun checkConfirmPassword(newPassword: String, confirmPassword: String) {
        confirmPasswordErrorSource.value = when {
            confirmPassword.isEmpty() -> R.string.mila_user_changepass_alert_re_enter_password
            confirmPassword != newPassword -> R.string.mila_user_changepass_alert_re_enter_password_wrong
            else -> 0
        }
    }

    fun checkNewPassword(newPassword: String, oldPassword: String) {
        newPasswordErrorSource.value = when {
            newPassword.isEmpty() -> R.string.mila_user_changepass_alert_new_password
            // A password that is shorter than 6 characters or rejected by InputValidator gets the
            // same message, so "abc12" fails here before it is ever compared with the old one.
            newPassword.length < 6 || !InputValidator.isValidPassword(newPassword) -> R.string.mila_user_changepass_alert_new_password_not_filled
            else ->
                when (newPassword) {
                    // Reached only for a new password that passed validation; reusing the old
                    // password is reported, and anything else clears the error.
                    oldPassword -> R.string.mila_user_changepass_alert_new_password_equal_old_password
                    else -> 0
                }
        }
    }

    fun checkCurrentPassword(password: String) {
        currentPasswordErrorSource.value = if (password.isEmpty()) R.string.mila_user_changepass_alert_current_password else 0
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        scope.launch {
            val params = ChangePasswordUseCase.Params(oldPassword, newPassword)
            changePasswordUseCase.invokeAsFlow(params).collect {
                // Each emission rewrites the flag, so it turns true on Loading and goes back to
                // false as soon as Success or Failure arrives.
                loadingState.value = it is Result.Loading
                when (it) {
                    is Result.Success -> successSource.value = true
                    is Result.Failure -> {
                        // Setting LiveData.value requires the main thread. A null message or data
                        // becomes an empty string, so ResponseMetadata always gets text.
                        withContext(Dispatchers.Main) {
                            resultLiveData.value = ResponseMetadata(it.errorCode, it.message ?: "",
                                it.data ?: "")
                        }
                        it.exception?.printStackTrace()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Handles the flow the same way as changePassword, but takes the session id in place of the
     * old password and publishes to the same LiveData.
     */
    fun changePasswordFromForgot(sessionID: String, newPassword: String) {
        scope.launch {
            val params = SetPasswordForgotUseCase.Params(sessionID, newPassword)
            setPasswordForgotUseCase.invokeAsFlow(params).collect {
                loadingState.value = it is Result.Loading
                when (it) {
                    is Result.Success -> successSource.value = true
                    is Result.Failure -> {
                        withContext(Dispatchers.Main) {
                            resultLiveData.value = ResponseMetadata(it.errorCode, it.message ?: "",
                                it.data ?: "")
                        }
                        it.exception?.printStackTrace()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
