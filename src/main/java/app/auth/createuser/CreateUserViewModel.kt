/*
 * Drives the create-user screen: it validates a session, submits a username and password, checks
 * the password confirmation and maps a username error to a message. Each network call collects a
 * use-case flow inside scope. While collecting, loadingState is true only while a Loading result
 * is current. A success goes into a ConsumableLiveData, and a failure becomes a ResponseMetadata
 * on eventChannel. The message fields hold string resource ids, where 0 means no message, and the
 * screen reads all of this state through the getter methods.
 */
package app.auth.createuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.GetSessionUseCase
import app.auth.usecase.SubmitCreateUserUseCase
import app.auth.usecase.ValidateCreateUserUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.livedata.ConsumableLiveData
import app.model.CacheConfig
import app.model.ValidateCreateUserData
import app.resources3.Result
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import id.branero.mila.auth.R
import kotlinx.coroutines.launch
import model.EmptyResponse

class CreateUserViewModel(
    private val getSessionUseCase: GetSessionUseCase,
    private val validateCreateUserUseCase: ValidateCreateUserUseCase,
    private val submitCreateUserUseCase: SubmitCreateUserUseCase,
    private val session: AppSession,
    featureManager: FeatureManager
) : FeatureViewModel2(featureManager) {

    /**
     * Filled by validateCreateUser on success and exposed through getSubmitResultLive.
     */
    private val _submitResult = ConsumableLiveData<ValidateCreateUserData>()
    /**
     * Filled by submitCreateUser on success and exposed through getValidationResult.
     */
    private val _validationResult = ConsumableLiveData<EmptyResponse>()

    /**
     * Created on first access through _passwordMessageLive. It holds a string resource id or 0.
     */
    private val _passwordMessage by lazy {
        MutableLiveData<Int>()
    }
    private val _usernameMessage by lazy {
        MutableLiveData<Int>()
    }
    private val _sessionState = ConsumableLiveData<CacheConfig>()

    private fun _passwordMessageLive(): MutableLiveData<Int> {
        return _passwordMessage
    }

    private fun _usernameMessageLive(): MutableLiveData<Int> {
        return _usernameMessage
    }

    fun getUsernameMessage(): LiveData<Int> {
        return _usernameMessageLive()
    }

    fun getSession() = session

    /**
     * Runs getSessionUseCase in scope and posts the returned CacheConfig to _sessionState, which
     * getSessionState exposes.
     */
    fun fetchSession() {
        scope.launch {
            _sessionState.value = getSessionUseCase.invoke()
        }
    }

    /**
     * The reset runs in a launched coroutine and no Job is returned, so the caller gets no
     * completion signal.
     */
    fun logout() {
        scope.launch {
            session.resetSession()
        }
    }

    fun getSessionState(): LiveData<CacheConfig> {
        return _sessionState
    }

    fun getValidationResult(): LiveData<EmptyResponse> {
        return _validationResult
    }

    fun getSubmitResultLive(): LiveData<ValidateCreateUserData> {
        return _submitResult
    }

    /**
     * Submit create user
     * @param sessionID - session identifier
     * @param username - username entered by the user
     * @param password - password entered by the user
     * @see SubmitCreateUserUseCase for UseCase it self
     * */
    fun submitCreateUser(
        sessionID: String,
        username: String,
        password: String
    ) {
        scope.launch {
            submitCreateUserUseCase
                .invokeAsFlow(
                    SubmitCreateUserUseCase.Params(
                        sessionID = sessionID,
                        username = username,
                        password = password
                    )
                ).collect { result ->
                    loadingState.value = result is Result.Loading
                    // Loading, Success and Failure are checked in turn; any other Result type only
                    // sets loadingState to false.
                    if (result is Result.Success) {
                        _validationResult.value = result.result
                    } else if (result is Result.Failure) {
                        // A failure becomes a screen event: status and message are copied and null
                        // data becomes "". The type is "SUBMIT_TYPE_ERROR" unless errorCode is
                        // "99", where takeUnless yields null and orEmpty turns it into an empty
                        // string.
                        eventChannel.value = ResponseMetadata(
                            status = result.errorCode,
                            message = result.message.orEmpty(),
                            data = result.data ?: "",
                            type = "SUBMIT_TYPE_ERROR"
                                .takeUnless { result.errorCode == "99" }.orEmpty()
                        )
                    }
                }
        }
    }

    /**
     * Check and compare password and confirmation password
     * @param newPassword for compare with confirmation password
     * @param confirmPassword - to check and compare wth password
     * @see LiveData @_passwordMessage for error message handling
     * */
    fun validatePasswordChange(
        newPassword: String,
        confirmPassword: String
    ) {
        // Example: "abc" against "abd", or an empty confirmation, gives the repeat-differs
        // message. A non-empty confirmation equal to newPassword gives
        // mila_auth_register_new_password_equal_old_password.
        _passwordMessageLive().value = if (confirmPassword.isNotEmpty() && confirmPassword == newPassword) {
            if (newPassword == confirmPassword) {
                R.string.mila_auth_register_new_password_equal_old_password
            } else 0
        } else {
            R.string.mila_registlink_form_alert_password_repeat_diff
        }
    }

    /**
     * Validate create user
     * @param sessionID - session identifier
     * @see ValidateCreateUserUseCase for UseCase it self
     * */
    fun validateCreateUser(sessionID: String) {
        scope.launch {
            validateCreateUserUseCase
                .invokeAsFlow(
                    ValidateCreateUserUseCase.Params(
                        sessionID = sessionID
                    )
                ).collect { result ->
                    loadingState.value = result is Result.Loading
                    // Handled like submitCreateUser, except that success goes to _submitResult and
                    // failures carry the type "VALIDATE_TYPE_ERROR".
                    if (result is Result.Success) {
                        _submitResult.value = result.result
                    } else if (result is Result.Failure) {
                        eventChannel.value = ResponseMetadata(
                            status = result.errorCode,
                            message = result.message.orEmpty(),
                            data = result.data ?: "",
                            type = "VALIDATE_TYPE_ERROR"
                                .takeUnless { result.errorCode == "99" }.orEmpty()
                        )
                    }
                }
        }
    }

    /**
     * Shows the "username already taken" message when the response carries "14", otherwise clears it
     * @param response - error response of the create user request
     * */
    fun handleUsernameCheck(response: ResponseMetadata?) {
        // A null response or any other data value sets 0, which clears an earlier message; for
        // example, data "15" gives 0.
        _usernameMessageLive().value =
            if (response?.data == "14") {
                R.string.mila_auth_register_username_already_taken
            } else 0
    }

    fun getPasswordMessage(): LiveData<Int> = _passwordMessageLive()

    companion object CreateUserViewModelCompanion
}
