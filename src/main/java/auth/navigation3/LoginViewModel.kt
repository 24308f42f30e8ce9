/*
 * Drives a login screen. login() collects the login use case's flow and mirrors Loading into
 * loadingState. A non-OTP Success wipes cached products, QR, balance and merchant data, stores the
 * session, then fetches the push token. A Failure becomes a ResponseMetadata on eventChannel. The
 * token is sent to the backend only when it is non-blank and differs from the value stored under
 * "firebaseToken", and it is stored there only after that update succeeds. Username, password and
 * password-visibility state live in LiveData for the view, and a network-constrained work request
 * for RefreshKeyWorker is built once per instance and handed out for scheduling.
 */
package auth.navigation3

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.auth.usecase.LoginUseCase
import app.auth.usecase.UpdateFirebaseTokenUseCase
import app.balance.cache.CacheBalanceDataStore
import app.crash.CrashReporter
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.livedata.ConsumableLiveData
import app.model.AuthSession
import app.pos.usecase.ClearAllProductsUseCase
import app.resources3.Result
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import cache.CacheQRDataStore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import id.branero.mila.services.RefreshKeyWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import merchant.cache.CacheMerchantInfoDataStore
import org.koin.core.component.KoinComponent
import ui.extensions.setLiveDataValue

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val updateFirebaseTokenUseCase: UpdateFirebaseTokenUseCase,
    private val session: AppSession,
    private val cacheBalanceDataStore: CacheBalanceDataStore,
    private val cacheQRDataStore: CacheQRDataStore,
    private val cacheMerchantInfoDataStore: CacheMerchantInfoDataStore,
    private val clearAllShopItemUseCase: ClearAllProductsUseCase,
    featureManager: app.features.FeatureManager
) : FeatureViewModel2(featureManager), KoinComponent {

    private val tag by lazy { LoginViewModel::class.java.simpleName }

    private val passwordTransformation = MutableLiveData<TransformationMethod>()
    private val passwordVisible = MutableLiveData<Boolean>()
    private val loginResult = ConsumableLiveData<AuthSession>()
    private val usernameLiveData = MutableLiveData<String>()
    private val passwordLiveData = MutableLiveData<String>()

    /**
     * Runs only with a connected network; retries back off linearly from 10000 ms, so waits grow
     * as 10 s, 20 s, 30 s. It is only built here, and enqueueing is left to whoever calls
     * getRefreshKeyRequest.
     */
    private val refreshKeyRequest: OneTimeWorkRequest = OneTimeWorkRequest
        .Builder(RefreshKeyWorker::class.java)
        .setConstraints(
            Constraints
                .Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .addTag("refresh-key-tag")
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
        .build()

    /**
     * The four clears run in order inside one IO coroutine, but nothing waits for it, so login()
     * goes on to setSession and the token fetch while clearing may still be running.
     */
    private fun clearDataBeforeLogin() {
        scope.launch(Dispatchers.IO) {
            clearAllShopItemUseCase.clearAll()
            cacheQRDataStore.clear()
            cacheBalanceDataStore.clear()
            cacheMerchantInfoDataStore.clear()
        }
    }

    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The task listener hands the work to scope, so the stored-token read and
                    // comparison run in the ViewModel's coroutine scope; subscribeInbox runs on
                    // every successful fetch, even when the token is unchanged.
                    scope.launch {
                        val refreshedToken: String? = task.result
                        val token = session.getString("firebaseToken")
                        subscribeInbox()
                        // Only send the token when it is set and differs from the stored one
                        if (refreshedToken != null && !refreshedToken.isBlank() && refreshedToken != token) {
                            onFirebaseTokenUpdate(refreshedToken)
                        }
                    }
                }
            }
    }

    /**
     * Only a Success emission writes the token; after a failure the stored value stays old, so the
     * next successful fetch still differs from it and the update is sent again.
     */
    private fun onFirebaseTokenUpdate(firebaseToken: String) {
        scope.launch(Dispatchers.IO) {
            updateFirebaseTokenUseCase
                .invokeAsFlow(UpdateFirebaseTokenUseCase.Params(firebaseToken))
                .collect {
                    if (it is app.resources3.Result.Success) {
                        session.setString("firebaseToken", firebaseToken)
                    }
                }
        }
    }

    /**
     * Copies the access token and nine user fields from the login result into AppSession in one
     * setSessionLogin call, in that call's positional order.
     */
    private suspend fun setSession(authSession: AuthSession) {
        run {
            session.setSessionLogin(
                authSession.accessToken,
                authSession.user.userId,
                authSession.user.shortCode,
                authSession.user.merchantId,
                authSession.user.roleId,
                authSession.user.name,
                authSession.user.msisdn,
                authSession.user.email,
                authSession.user.status,
                authSession.user.settlementOnId
            )
        }
    }

    /**
     * The completion listener is empty, so the outcome of the "inbox" subscription is not checked.
     */
    private fun subscribeInbox() {
        Firebase.messaging
            .subscribeToTopic("inbox")
            .addOnCompleteListener { }
    }

    fun getPasswordLiveData(): LiveData<String> = passwordLiveData
    fun getRefreshKeyRequest(): OneTimeWorkRequest = refreshKeyRequest
    fun getUsernameLiveData(): LiveData<String> = usernameLiveData
    fun getPasswordVisibleLiveData(): LiveData<Boolean> = passwordVisible

    fun login(username: String, password: String) {
        scope.launch {
            loginUseCase.invokeAsFlow(
                LoginUseCase.Params(username, password)
            ).collect { resource ->
                loadingState.value = resource is app.resources3.Result.Loading
                when (resource) {
                    is app.resources3.Result.Success -> {
                        val loginResultData = resource.result
                        // An OTP result skips cache clearing, session storage and the token fetch,
                        // yet still reaches loginResult, so the observer must branch on isOtp
                        // itself.
                        if (!loginResultData.isOtp) {
                            clearDataBeforeLogin()
                            setSession(loginResultData)
                            getFirebaseToken()
                        }
                        loginResult.value = loginResultData
                    }
                    is app.resources3.Result.Failure -> {
                        resource.exception?.let { CrashReporter.report(it) }
                        // Null message and data become empty strings, so ResponseMetadata always
                        // receives non-null text; the exception, when present, is reported first.
                        val errorMessage = resource.message ?: ""
                        val errorData = resource.data ?: ""
                        eventChannel.value = ResponseMetadata(
                            resource.errorCode,
                            errorMessage,
                            errorData
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    fun setPassword(password: String) {
        passwordLiveData.value = password
    }

    fun setUsername(username: String) {
        usernameLiveData.value = username
    }

    fun getLoginResultLiveData(): LiveData<AuthSession> = loginResult
    fun getPasswordTransformation(): LiveData<TransformationMethod> = passwordTransformation

    /**
     * Flips the method the view currently uses: a PasswordTransformationMethod turns into
     * HideReturns with passwordVisible true, and any other method turns back into
     * PasswordTransformationMethod with passwordVisible false.
     */
    fun togglePasswordVisibility(method: TransformationMethod) {
        if (method is PasswordTransformationMethod) {
            passwordTransformation.setLiveDataValue(HideReturnsTransformationMethod.getInstance())
            passwordVisible.value = true
        } else {
            passwordTransformation.setLiveDataValue(PasswordTransformationMethod.getInstance())
            passwordVisible.value = false
        }
    }
}
