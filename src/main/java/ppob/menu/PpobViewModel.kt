/*
 * Backs a screen that shows the user's balance, a service menu, a promo catalog, generated web
 * links and two onboarding flags. Remote fetches are collected as flows. Menu and catalog results
 * go into a local store whose observed LiveData the UI reads, while balance and web URL results
 * are set straight into LiveData. Failures are posted to eventChannel, tagged with a HomeMenuItem
 * name so one observer can tell which request failed. Flags are read from local storage, and an
 * update writes locally before being sent to the server.
 */
package ppob.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.balance.Balance
import app.balance.cache.CacheBalanceDataStore
import app.balance.usecase.GetRemoteBalanceUseCase
import app.catalog2.Catalog
import app.catalog2.Menu2
import app.catalog2.WebUrl
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.flagging.FlaggingModel
import app.flagging2.UpdateFlagUseCaseImpl.Params as UpdateFlagParams
import app.flagging2.UpdateFlagUseCase
import app.livedata.ConsumableLiveData
import app.melsato.usecase.FetchCatalogPromoUseCase
import app.melsato.usecase.FetchGenerateWebUrlUseCase
import app.melsato.usecase.FetchPpobMenuUseCase
import app.melsato.usecase.ObserveCatalogUseCase
import app.melsato.usecase.ObserveMenuUseCase
import app.melsato.usecase.SaveCatalogUseCase
import app.melsato.usecase.SavePpobMenuUseCase
import app.resources3.Result
import app.resources3.ResponseMetadata
import flag.usecase.GetFlagUseCase
import flag.usecase.SaveFlagUseCase
import formatting.NumberParser
import id.branero.mila.services.RefreshKeyWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.domain.flag.UpdateFlagRequest
import java.util.concurrent.TimeUnit

class PpobViewModel (
    private val fetchPpobMenuUseCase: FetchPpobMenuUseCase,
    private val getPpobMenuUseCase: ObserveMenuUseCase,
    private val insertPpobMenuUseCase: SavePpobMenuUseCase,
    private val getRemoteBalanceUseCase: GetRemoteBalanceUseCase,
    private val cacheBalanceDataStore: CacheBalanceDataStore,
    private val fetchGenerateWebUrlUseCase: FetchGenerateWebUrlUseCase,
    private val getLocalFlagByKeyUseCase: GetFlagUseCase,
    private val insertLocalFlagUseCase: SaveFlagUseCase,
    private val updateRemoteFlagUseCase: UpdateFlagUseCase,
    private val fetchCatalogUseCase: FetchCatalogPromoUseCase,
    private val getCatalogUseCase: ObserveCatalogUseCase,
    private val insertCatalogUseCase: SaveCatalogUseCase,
    featureManager: FeatureManager
) : FeatureViewModel2(featureManager) {

    /**
     * Holds the balance as read back from the cache after saving, not the raw remote amounts.
     */
    private val _balance = MutableLiveData<Balance>()
    val balance: LiveData<Balance>
        get() = this._balance

    /**
     * Written only by generateWebUrl; webUrlLiveData hands out this same object through the lazy
     * wrapper.
     */
    private val webUrl = MutableLiveData<WebUrl>()
    private val _webUrlObservable : Lazy<LiveData<WebUrl>> = lazy { webUrl }
    val webUrlLiveData get() = _webUrlObservable.value

    /**
     * Observed from the local store, so fetchPpobMenu never sets it directly; new data arrives
     * here once insertPpobMenu saves it.
     */
    private val _ppobmenuLiveData = getPpobMenuUseCase.getMenuList()
    val ppobMenuLiveData : LiveData<List<Menu2>>
        get() = this._ppobmenuLiveData

    /**
     * Same pattern as the menu: fetchCatalog fills the store and this observed list reflects it.
     */
    private val _catalogLiveData = getCatalogUseCase.getCatalogList()
    val catalogLiveData : LiveData<List<Catalog>>
        get() = this._catalogLiveData

    /**
     * Set by getExpenseFlags; deliveryFlags below works the same way with its own key.
     */
    private val _expenseFlags = ConsumableLiveData<Boolean>()
    val expenseFlagsLiveData : LiveData<Boolean>
        get() = _expenseFlags

    private val _deliveryFlags = ConsumableLiveData<Boolean>()
    val deliveryFlagsLiveData : LiveData<Boolean>
        get() = _deliveryFlags

    /**
     * Built once per ViewModel and not enqueued here. It runs only with a connected network, and
     * linear backoff makes retries wait 10 s, then 20 s, then 30 s, and so on.
     */
    val refreshKeyRequest : OneTimeWorkRequest = OneTimeWorkRequest.Builder(RefreshKeyWorker::class.java)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        ).addTag("refresh-key-tag")
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .build()

    private fun insertCatalog(data: List<Catalog>) {
        scope.launch(Dispatchers.IO) {
            // An empty list saves nothing, so an empty fetch leaves the stored catalog untouched;
            // insertPpobMenu applies the same rule.
            if (data.isNotEmpty())
                insertCatalogUseCase.saveCatalog(data)
        }
    }

    private fun insertPpobMenu(data: List<Menu2>) {
        scope.launch(Dispatchers.IO) {
            if (data.isNotEmpty())
                insertPpobMenuUseCase.savePpobMenu(data)
        }
    }

    private fun updateFlagsInServer(model : FlaggingModel) {
        val flagParams = UpdateFlagParams(UpdateFlagRequest(model.key, model.value))
         scope.launch(Dispatchers.IO) {
             // Collecting is what drives the update request. Every emitted result is discarded, so
             // a server failure is never reported.
             updateRemoteFlagUseCase(flagParams).collect {  }
         }
    }

    fun fetchBalance() {
        scope.launch {
            getRemoteBalanceUseCase.invokeAsFlow().collect {
                when(it) {
                    is Result.Success -> {
                        val balance = it.result

                        // Both amounts are converted to Long and formatted into strings before
                        // caching. The cache is then read back, so _balance changes only when
                        // getBalance returns non-null.
                        val balanceData = Balance(NumberParser.formatLong(balance.depositBalance.toLong()), NumberParser.formatLong(balance.purchaseBalance.toLong()))
                        cacheBalanceDataStore.saveBalance(balanceData)

                        val balanceResult = cacheBalanceDataStore.getBalance()
                        balanceResult?.let { balance ->
                            withContext(Dispatchers.Main) {
                                _balance.value = balance
                            }
                        }
                    }

                    is Result.Failure -> {
                        // Empty strings replace any earlier amount, so the screen stops showing a
                        // stale balance when the request fails.
                        _balance.value = Balance("","")
                        eventChannel.value = ResponseMetadata(it.errorCode, it.message ?: "", it.data ?: "", HomeMenuItem.BALANCE.toString())
                    }

                    else -> {}
                }
            }
        }

    }

    fun fetchCatalog() {
        scope.launch {
            fetchCatalogUseCase.invokeAsFlow().collect {
                when(it) {
                    is Result.Success -> {
                        // Only stores the result; observers get it through catalogLiveData once
                        // the save completes.
                        insertCatalog(it.result)
                    }

                    is Result.Failure -> {
                        eventChannel.value = ResponseMetadata(it.errorCode, it.message ?: "", it.data ?: "", HomeMenuItem.CATALOG.toString())
                        it.exception?.printStackTrace()
                    }

                    else -> { }
                }
            }
        }
    }

    fun fetchPpobMenu() {
        scope.launch {
            fetchPpobMenuUseCase.invokeAsFlow().collect {
                // True only while the result is Loading, so either a Success or a Failure clears
                // the loading state.
                loadingState.value = it is Result.Loading

                when(it) {
                    is Result.Success -> {
                            insertPpobMenu(it.result)
                    }

                    is Result.Failure -> {
                        eventChannel.value = ResponseMetadata(it.errorCode, it.message ?: "", it.data ?: "", HomeMenuItem.PPOB.toString())
                        it.exception?.printStackTrace()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * typeMenu is passed through unchanged as the request parameter; the result replaces the
     * current webUrl value.
     */
    fun generateWebUrl(typeMenu : String) {
        scope.launch {
            fetchGenerateWebUrlUseCase.invokeAsFlow(
                FetchGenerateWebUrlUseCase.Params(
                    typeMenu
                )
            ).collect {
                // Same loading rule as fetchPpobMenu, sharing the one loadingState with it.
                loadingState.value = it is Result.Loading

                when(it) {
                    is Result.Success -> {
                        webUrl.value = it.result
                    }

                    is Result.Failure -> {
                        eventChannel.value = ResponseMetadata(it.errorCode, it.message ?: "", it.data ?: "", HomeMenuItem.GENERATE_URL.toString())
                        it.exception?.printStackTrace()
                    }

                    else -> {}
                }
            }
        }
    }

    fun getDeliveryFlags() {
        scope.launch(Dispatchers.IO) {
            val model = getLocalFlagByKeyUseCase.getFlag("MILA_DELIVERY_ONBOARDING")
            withContext(Dispatchers.Main){
                // A missing stored flag reads as true; only a saved value of false yields false.
                _deliveryFlags.value = model?.value ?: true
            }

        }
    }

    fun getExpenseFlags() {
        scope.launch(Dispatchers.IO) {
            val model = getLocalFlagByKeyUseCase.getFlag("MILA_EXPENSE_ONBOARDING")
            withContext(Dispatchers.Main){
                // Same default as the delivery flag: no stored entry for this key gives true.
                _expenseFlags.value = model?.value ?: true
            }
        }
    }

    fun updateFlagsInDatabase(model : FlaggingModel) {
        scope.launch(Dispatchers.IO) {
            // The local save completes before the server update starts. The server call runs in a
            // separate coroutine, so its outcome never rolls back the local flag.
            insertLocalFlagUseCase.saveFlag(model)
            updateFlagsInServer(model)
        }
    }
}
