/*
 * Backs a settings screen by exposing a pin-badge flag and a logging-out signal as LiveData, and
 * by running logout. Flag reads and writes run in IO coroutines in the view model's scope, and
 * each saved flag is stored locally before being sent to the server. Logout collects a flow of
 * results and mirrors Loading into loadingState. Once a Success or Failure arrives, it deletes the
 * messaging token, signals loggingOut, clears three caches and wipes the local flags.
 */
package settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.usecase.LogoutUseCase
import app.balance.cache.CacheBalanceDataStore
import app.base.LoadingEventViewModel
import app.flagging.FlaggingModel
import app.flagging2.UpdateFlagUseCase
import app.flagging2.UpdateFlagUseCaseImpl
import app.model.LogoutResult
import app.resources3.Result
import cache.CacheQRDataStore
import flag.usecase.ClearFlagsUseCase
import flag.usecase.GetFlagUseCase
import flag.usecase.SaveFlagUseCase
import merchant.cache.CacheMerchantInfoDataStore
import module.domain.flag.UpdateFlagRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

class SettingViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val clearLocalAllFlagsUseCase: ClearFlagsUseCase,
    private val getLocalFlagByKeyUseCase: GetFlagUseCase,
    private val insertLocalFlagUseCase: SaveFlagUseCase,
    private val updateRemoteFlagUseCase: UpdateFlagUseCase,
    private val cacheBalanceDataStore: CacheBalanceDataStore,
    private val cacheQRDataStore: CacheQRDataStore,
    private val cacheMerchantInfoDataStore: CacheMerchantInfoDataStore
) : LoadingEventViewModel() {

    private val tag by lazy { SettingViewModel::class.java.simpleName }

    private val loggingOut = MutableLiveData<Boolean>()
    private val pinBadgeFlag = MutableLiveData<Boolean>()

    fun getPinBadgeFlagLiveData(): LiveData<Boolean> {
        return pinBadgeFlag
    }

    fun loadPinBadgeFlag() {
        scope.launch(Dispatchers.IO) {
            // The flag is looked up by this fixed key, and if no flag is stored the LiveData
            // receives null.
            val localPinBadgeFlag = getLocalFlagByKeyUseCase.getFlag("MILA_VERIFICATION_MENU_BADGE")
            // LiveData.value may only be set on the main thread, so the result is handed back
            // there from the IO coroutine.
            withContext(Dispatchers.Main) {
                pinBadgeFlag.value = localPinBadgeFlag?.value
            }
        }
    }

    fun getLoggingOutLiveData(): LiveData<Boolean> {
        return loggingOut
    }

    fun logout() {
        scope.launch {
            // Each emitted result is handled in the order it arrives, and this coroutine stays
            // suspended until the flow completes.
            logoutUseCase.invokeAsFlow().collect {
                handleLogoutState(it)
            }
        }
    }

    fun updatePinBadgeFlagInDatabase(flaggingModel: FlaggingModel) {
        scope.launch(Dispatchers.IO) {
            insertLocalFlagUseCase.saveFlag(flaggingModel)
            // This runs only after the local save returns, and because it launches its own
            // coroutine, this one does not wait for the server call.
            updateExpenseFlagInServer(flaggingModel)
        }
    }

    private fun clearAllFlagsInDatabase() {
        scope.launch(Dispatchers.IO) {
            clearLocalAllFlagsUseCase.clearAll()
        }
    }

    private fun updateExpenseFlagInServer(flaggingModel: FlaggingModel) {
        val params = UpdateFlagUseCaseImpl.Params(
            UpdateFlagRequest(
                key = flaggingModel.key,
                value = flaggingModel.value
            )
        )
        scope.launch(Dispatchers.IO) {
            // The collected values are discarded, so the server's response never reaches any
            // LiveData.
            updateRemoteFlagUseCase.invoke(params).collect { }
        }
    }

    private suspend fun handleLogoutState(result: Result<LogoutResult>) {
        // Every result that is not Loading switches loading off, including the final Success or
        // Failure.
        loadingState.value = result is Result.Loading
        // Local data is cleared only once the logout has finished, whether it succeeded or failed
        if (result !is Result.Success && result !is Result.Failure) {
            return
        }
        // Token deletion is asynchronous and its completion handler is empty, so the clearing
        // below does not wait for it.
        Firebase.messaging.deleteToken().addOnCompleteListener(::onLogoutComplete)
        loggingOut.value = true
        cacheBalanceDataStore.clear()
        cacheQRDataStore.clear()
        cacheMerchantInfoDataStore.clear()
        // Flags are cleared in a separate IO coroutine, so this function returns before the
        // database wipe finishes.
        clearAllFlagsInDatabase()
    }

    private fun onLogoutComplete(task: Task<out Any?>) {
    }
}
