/*
 * Drives the OTP screens. Each public method runs a use case flow and sets loadingState to true
 * only while that flow emits Loading. It then turns the Success or Failure result into an
 * OTPResult, posted on one of two LiveData streams. A successful validateOtp also clears cached
 * balance, QR and merchant data and writes the login session. It then fetches the Firebase
 * messaging token and pushes it to the backend when it differs from the copy in session. The new
 * token is saved locally only after that update succeeds.
 */
package app.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import auth.pref.AppSession
import app.auth.usecase.GenerateOtpUseCase
import app.auth.usecase.ResendOtpForgotUseCase
import app.auth.usecase.ResendOtpUseCase
import app.auth.usecase.UpdateFirebaseTokenUseCase
import app.auth.usecase.ValidateOtpForgotUseCase
import app.auth.usecase.ValidateOtpUseCase
import app.balance.cache.CacheBalanceDataStore
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.livedata.ConsumableLiveData
import app.model.AuthOtpSession
import app.resources3.Result
import app.resources3.ResponseMetadata
import cache.CacheQRDataStore
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import merchant.cache.CacheMerchantInfoDataStore

/**
 * Every collaborator comes in through the constructor, so the view model itself keeps only the two
 * event streams as state.
 */
class InputOtpViewModel(
        private val generateOtpUseCase: GenerateOtpUseCase,
        private val resendOtpUseCase: ResendOtpUseCase,
        private val validateOtpUseCase: ValidateOtpUseCase,
        private val validateOtpForgotUseCase: ValidateOtpForgotUseCase,
        private val resendOtpForgotUseCase: ResendOtpForgotUseCase,
        private val updateFirebaseTokenUseCase: UpdateFirebaseTokenUseCase,
        private val balanceCacheDataStore: CacheBalanceDataStore,
        private val cacheQRDataStore: CacheQRDataStore,
        private val cacheMerchantInfoDataStore: CacheMerchantInfoDataStore,
        private val session: AppSession) : LoadingViewModel() {

    /**
     * Created on first access. validateOtp and validateOtpForgot post here.
     */
    private val forgotOtpResultEvents by lazy { ConsumableLiveData<OTPResult>() }
    /**
     * Created on first access. generateOtp, resendOtp and resendOtpForgot post here.
     */
    private val otpResultEvents by lazy { ConsumableLiveData<OTPResult>() }

    /**
     * Read-only view, so observers cannot post events themselves.
     */
    val otpResult: LiveData<OTPResult>
        get() = otpResultEvents


    val forgotOtpResult: LiveData<OTPResult>
        get() = forgotOtpResultEvents

    /**
     * The three clears run in one coroutine, one after another. The caller does not wait for them.
     */
    private fun clearDataBeforeLogin() {
        viewModelScope.launch {
            balanceCacheDataStore.clear()
            cacheQRDataStore.clear()
            cacheMerchantInfoDataStore.clear()
        }
    }

    /**
     * Returns at once. The token arrives later through the listener, and failures are handled
     * there.
     */
    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task -> onFirebaseTokenFetched(task) }
    }


    /**
     * A failed fetch is dropped silently. Nothing is retried until the next successful validateOtp
     * triggers another fetch.
     */
    private fun onFirebaseTokenFetched(task: Task<String>) {
        if (!task.isSuccessful) {
            return
        }

        scope.launch {
            val firebaseToken = task.result
            // Same session key that updateFirebaseToken writes after a successful backend update.
            // A token whose push failed therefore still counts as new next time.
            val currentToken = session.getString("firebaseToken")
            // Only push the token when it is present and differs from the stored one
            val newToken = if (firebaseToken == null || firebaseToken.isBlank()
                            || firebaseToken == currentToken) {
                // Example: if the stored value is "abc" and the fetch returns "abc", this yields
                // null and no backend call is made.
                null
            } else {
                firebaseToken
            }
            newToken?.let { updateFirebaseToken(it) }
        }
    }


    /**
     * Copies the access token and the user's fields into the session in one setSessionLogin call.
     */
    private suspend fun setSession(authOtpSession: AuthOtpSession) {
            authOtpSession.user.let {
                session.setSessionLogin(authOtpSession.accessToken, it.userId, it.shortCode,
                        it.merchantId, it.roleId, it.name, it.msisdn, it.email, it.status,
                        it.settlementOnId)
            }
    }

    /**
     * Each Success emission writes the token. Loading and Failure leave the stored value
     * unchanged.
     */
    private fun updateFirebaseToken(token: String) {
        scope.launch(Dispatchers.IO) {
            updateFirebaseTokenUseCase
                    .invokeAsFlow(UpdateFirebaseTokenUseCase.Params(token))
                    .collect {
                        if (it is Result.Success) {
                            session.setString("firebaseToken", token)
                        }
                    }
        }
    }

    /**
     * A Success posts the generated OTP. A Failure posts an error with status, message and data.
     */
    fun generateOtp(msisdn: String) {
        scope.launch {
            generateOtpUseCase
                    .invokeAsFlow(GenerateOtpUseCase.Params(msisdn))
                    .collect {
                        // Any non-Loading emission switches loading off, so a flow that ends
                        // without Success or Failure still hides the spinner once it emits.
                        loadingState.value = it is Result.Loading
                        if (it is Result.Success) {
                            otpResultEvents.value = OTPResult(otp = it.result)
                        } else if (it is Result.Failure) {
                            // Only failures that carry an exception are reported. A plain error
                            // code is just posted.
                            it.exception?.let { CrashReporter.recordException(it) }

                            // A null message or data becomes an empty string, so observers always
                            // get non-null text.
                            otpResultEvents.value = OTPResult(
                                    error = ResponseMetadata(
                                            status = it.errorCode,
                                            message = it.message ?: "",
                                    data = it.data ?: ""))
                        }
                    }
        }
    }

    /**
     * Same handling as generateOtp, but runs the resend use case for the number.
     */
    fun resendOtp(msisdn: String) {
        scope.launch {
            resendOtpUseCase
                    .invokeAsFlow(ResendOtpUseCase.Params(msisdn))
                    .collect {
                        loadingState.value = it is Result.Loading
                        if (it is Result.Success) {
                            otpResultEvents.value = OTPResult(otp = it.result)
                        } else if (it is Result.Failure) {
                            it.exception?.let { CrashReporter.recordException(it) }

                            otpResultEvents.value = OTPResult(
                                    error = ResponseMetadata(
                                            status = it.errorCode,
                                            message = it.message ?: "",
                                            data = it.data ?: ""))
                        }
                    }
        }
    }

    /**
     * The forgot-password resend is keyed by session ID. Its result goes in the otpForgot slot of
     * OTPResult.
     */
    fun resendOtpForgot(sessionID: String) {
        scope.launch {
            resendOtpForgotUseCase
                    .invokeAsFlow(ResendOtpForgotUseCase.Params(sessionID))
                    .collect {
                        loadingState.value = it is Result.Loading
                        if (it is Result.Success) {
                            otpResultEvents.value = OTPResult(otpForgot = it.result)
                        } else if (it is Result.Failure) {
                            it.exception?.let { CrashReporter.recordException(it) }

                            otpResultEvents.value = OTPResult(
                                    error = ResponseMetadata(
                                            status = it.errorCode,
                                            message = it.message ?: "",
                                            data = it.data ?: ""))
                        }
                    }
        }
    }

    /**
     * Submits the typed OTP. Success both logs the user in and posts the session to
     * forgotOtpResult.
     */
    fun validateOtp(otp: String) {
        scope.launch {
            validateOtpUseCase
                    .invokeAsFlow(ValidateOtpUseCase.Params(otp))
                    .collect {
                        // The session is stored before the event below is posted (the flags
                        // fetch that follows needs its token); clearing and the token fetch
                        // run on their own.
                        loadingState.value = it is Result.Loading
                        if (it is Result.Success) {
                            //Clear data before login
                            clearDataBeforeLogin()

                            // Suspends the collector until the session is written.
                            setSession(it.result)
                            // Started only after setSession returns, so the token update runs with
                            // the new session in place.
                            getFirebaseToken()
                            forgotOtpResultEvents.value = OTPResult(otp = it.result)
                        } else if (it is Result.Failure) {
                            it.exception?.let { CrashReporter.recordException(it) }

                            forgotOtpResultEvents.value = OTPResult(
                                    error = ResponseMetadata(
                                            status = it.errorCode,
                                            message = it.message ?: "",
                                            data = it.data ?: "")
                            )
                        }
                    }
        }
    }

    /**
     * Checks the OTP against the forgot-password session. Success passes the data on as
     * forgotPasswordData without touching the session or the caches.
     */
    fun validateOtpForgot(sessionID: String, otp: String) {
        scope.launch {
            validateOtpForgotUseCase
                    .invokeAsFlow(ValidateOtpForgotUseCase.Params(sessionID, otp))
                    .collect {
                        loadingState.value = it is Result.Loading
                        if (it is Result.Success) {
                            forgotOtpResultEvents.value = OTPResult(forgotPasswordData = it.result)
                        } else if (it is Result.Failure) {
                            it.exception?.let { CrashReporter.recordException(it) }

                            forgotOtpResultEvents.value = OTPResult(
                                    error = ResponseMetadata(
                                            status = it.errorCode,
                                            message = it.message ?: "",
                                            data = it.data ?: ""))
                        }
                    }
        }
    }
}
