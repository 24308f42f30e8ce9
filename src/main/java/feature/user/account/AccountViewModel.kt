/*
 * The state lives in private MutableLiveData that the fragment reads through getters. Each fetch
 * launches on scope, collects a Result flow and writes only on Success. Failed merchant and
 * balance loads become an Error on the error stream. Failed user-info and unread-count loads are
 * dropped without a trace. Cache writes for the merchant fields and the balance run inside these
 * coroutines. A flag update runs on Dispatchers.IO and saves locally before it calls the server.
 */
package feature.user.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import app.account.Merchant
import app.app.merchant.usecase.GetMerchantInfoUseCase
import app.balance.Balance
import app.balance.cache.CacheBalanceDataStore
import app.balance.usecase.GetRemoteBalanceUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.flagging.FlaggingModel
import app.flagging2.UpdateFlagUseCase
import app.flagging2.UpdateFlagUseCaseImpl
import app.inbox3.FetchUnreadInboxUseCase
import app.livedata.ConsumableLiveData
import app.resources3.Result
import app.usecase.GetUserInfoUseCase
import flag.usecase.ObserveFlagsUseCase
import flag.usecase.SaveFlagUseCase
import formatting.NumberParser
import id.branero.mila.services.RefreshKeyWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import merchant.cache.CacheMerchantInfoDataStore
import module.domain.flag.UpdateFlagRequest
import module.libraries.common.Error

/**
 * The account tab (AccountFragment): merchant info, balances, the unread inbox count, the user's
 * access to the revenue amount and the local flags that drive its coachmarks and badges.
 */
class AccountViewModel(
    private val getMerchantInfoUseCase: GetMerchantInfoUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getRemoteBalanceUseCase: GetRemoteBalanceUseCase,
    private val fetchUnreadInboxUseCase: FetchUnreadInboxUseCase,
    private val observeFlagsUseCase: ObserveFlagsUseCase,
    private val saveFlagUseCase: SaveFlagUseCase,
    private val updateFlagUseCase: UpdateFlagUseCase,
    private val cacheMerchantInfoDataStore: CacheMerchantInfoDataStore,
    private val cacheBalanceDataStore: CacheBalanceDataStore,
    featureManager: FeatureManager
) : FeatureViewModel2(featureManager) {

    private val merchantInfo = MutableLiveData<Merchant>()
    private val balance = MutableLiveData<Balance>()
    private val accessPermission = MutableLiveData<Int>()
    private val totalUnreadInbox = MutableLiveData<Int>()
    private val error = ConsumableLiveData<Error>()

    /**
     * Built once, so the fragment enqueues and observes the same request id.
     */
    private val invalidateKeyRequest: OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(RefreshKeyWorker::class.java).addTag("refresh-key-tag").build()

    fun getMerchantInfoLiveData(): LiveData<Merchant> = merchantInfo

    fun getBalanceLiveData(): LiveData<Balance> = balance

    /**
     * 1 for a user under a parent merchant (the revenue amount is hidden), 0 otherwise.
     */
    fun getAccessPermissionLiveData(): LiveData<Int> = accessPermission

    fun getErrorLiveData(): LiveData<Error> = error

    fun getTotalUnreadInboxLiveData(): LiveData<Int> = totalUnreadInbox

    fun getInvalidateKeyRequest(): OneTimeWorkRequest = invalidateKeyRequest

    /**
     * The locally stored flags (Room), updated whenever a flag is saved.
     */
    fun loadLocalUnreadInbox(): LiveData<List<FlaggingModel>> = observeFlagsUseCase.observeFlags()

    /**
     * Loads the merchant (GET active/merchant/info) and the user (GET active/user) again.
     */
    fun refreshCacheMerchantInfo() {
        // The merchant and user loads run as separate coroutines. They can finish in any order,
        // and a failed merchant load does not stop the user load.
        scope.launch {
            getMerchantInfoUseCase.invokeAsFlow().collect {
                when (it) {
                    is Result.Success -> merchantInfo.value = it.result
                    is Result.Failure -> postError(it)
                    else -> {}
                }
            }
        }
        scope.launch {
            getUserInfoUseCase.invokeAsFlow().collect {
                if (it is Result.Success) {
                    // A null or blank parentShortCode gives 0, and any other value, such as "A12",
                    // gives 1.
                    accessPermission.value = if (it.result.parentShortCode.isNullOrBlank()) 0 else 1
                }
            }
        }
    }

    fun updateMerchant(merchant: Merchant) {
        scope.launch {
            // The five fields are written one after another in a single coroutine. A null field is
            // stored as an empty string, replacing any earlier cached value.
            cacheMerchantInfoDataStore.saveMerchantName(merchant.merchantName.orEmpty())
            cacheMerchantInfoDataStore.saveMerchantLogo(merchant.merchantLogo.orEmpty())
            cacheMerchantInfoDataStore.saveBrandName(merchant.brandName.orEmpty())
            cacheMerchantInfoDataStore.saveShortCode(merchant.shortCode.orEmpty())
            cacheMerchantInfoDataStore.saveNmid(merchant.nMid.orEmpty())
        }
    }

    /**
     * Both balances are formatted and cached on success, as the notification service does.
     */
    fun fetchRemoteBalance() {
        scope.launch {
            getRemoteBalanceUseCase().collect {
                when (it) {
                    is Result.Success -> {
                        // Each balance is converted with toLong and then formatted with
                        // NumberParser.formatLong. The LiveData and the cache both hold the
                        // formatted values.
                        val model = Balance(
                            depositBalance = NumberParser.formatLong(it.result.depositBalance.toLong()),
                            purchaseBalance = NumberParser.formatLong(it.result.purchaseBalance.toLong())
                        )
                        // The LiveData is set before the cache write, so observers get the new
                        // balance whatever the cache write does.
                        balance.value = model
                        cacheBalanceDataStore.saveBalance(model)
                    }
                    is Result.Failure -> postError(it)
                    else -> {}
                }
            }
        }
    }

    fun fetchUnreadInbox() {
        scope.launch {
            fetchUnreadInboxUseCase().collect {
                // Only a success updates the count. Loading and failure leave the previous value.
                if (it is Result.Success) totalUnreadInbox.value = it.result.total
            }
        }
    }

    /**
     * Saves the flag locally first, then sends it to the server; a failed server update is not
     * reported.
     */
    fun updateFlagInDatabase(flaggingModel: FlaggingModel) {
        // On the IO dispatcher, the local save and the server update run off the main thread, one
        // after the other.
        scope.launch(Dispatchers.IO) {
            saveFlagUseCase.saveFlag(flaggingModel)
            // Collecting with an empty block runs the flow to its end and drops every result it
            // emits.
            updateFlagUseCase(
                UpdateFlagUseCaseImpl.Params(UpdateFlagRequest(key = flaggingModel.key, value = flaggingModel.value))
            ).collect { }
        }
    }

    private fun postError(failure: Result.Failure) {
        // The stack trace is printed only when the failure carries an exception. Code, message and
        // data go to the error stream, with a missing message or data as empty strings.
        failure.exception?.printStackTrace()
        error.value = Error(failure.errorCode, failure.message.orEmpty(), failure.data.orEmpty())
    }
}
