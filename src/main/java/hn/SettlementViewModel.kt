/*
 * Drives a settlement history screen. It pages settlement transactions into a list of adapter
 * rows, keeps a cached account balance and reads one session flag, and exposes each of these
 * through LiveData. loadHistory collects results from the settlement use case. Successes become
 * rows that end in a load-more row or a footer, while failures map to a screen state, an error
 * event or a retry row. Every paging call shares the mutable pageCounter, which also decides
 * whether an empty or failed result counts as the first page.
 */
package hn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import auth.pref.AppSession
import app.balance.Balance
import app.balance.usecase.GetRemoteBalanceUseCase
import app.balance.cache.CacheBalanceDataStore
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.history.ui.FooterItem
import app.history.ui.LoadMoreItem
import app.history.ui.LoadMoreListener
import app.history.ui.NoConnectionItem
import app.history.ui.RetryListener
import app.history.ui.SettlementItem
import app.history.usecase.GetSettlementTransactionUseCase
import app.history4.PagedState
import app.history4.SettlementType
import app.livedata.ConsumableLiveData
import app.resources3.Result
import app.resources3.ResponseMetadata
import formatting.NumberParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model2.ScreenState
import com.mikepenz.fastadapter.IItem

class SettlementViewModel(
    private val settlementTransactionUseCase: GetSettlementTransactionUseCase,
    private val cacheBalanceDataStore: CacheBalanceDataStore,
    private val getRemoteBalanceUseCase: GetRemoteBalanceUseCase,
    private val session: AppSession,
    featureManager: FeatureManager
) : FeatureViewModel2(featureManager),
    LoadMoreListener {

    /**
     * Must be assigned before any page succeeds, because toItems passes it to every row it builds.
     */
    lateinit var onClickItem: SettlementItem.SettlementListener

    /**
     * One Params object is shared by every request. loadHistory writes its page only when given
     * one, and the result handlers read that page back to tell a first page from a later one.
     */
    private val pageCounter = GetSettlementTransactionUseCase.Params()

    private val balanceState = MutableLiveData<Balance>()
    val balance: LiveData<Balance> = balanceState

    /**
     * Created once by lazy, so the same load-more row instance is appended to each non-final page
     * and is re-emitted when the retry row is used.
     */
    private val controller by lazy { LoadMoreItem(listener = this) }

    /**
     * The retry row is also created once. Retrying emits the load-more row on settlementTypeEvent
     * rather than reloading directly, and its stable identity is what handleFailure compares with
     * the list head.
     */
    private val adapter by lazy {
        NoConnectionItem(listener = object : RetryListener {
            override fun onRetry() {
                _settlementTypeEvent.value = controller
            }
        })
    }

    private val _navigationEvents = ConsumableLiveData<NoConnectionItem>()
    val navigationEvents: LiveData<NoConnectionItem> get() = _navigationEvents

    private val _settlementTypeEvent = ConsumableLiveData<LoadMoreItem>()
    val settlementTypeEvent: LiveData<LoadMoreItem> get() = _settlementTypeEvent

    private val _dataState = MutableLiveData<ScreenState>().apply { value = ScreenState.WITH_DATA_STATE }
    val dataState: LiveData<ScreenState>
        get() = _dataState

    private val tracker by lazy { FooterItem() }

    private val _scrollToTopEvent = ConsumableLiveData<Unit>()
    val scrollToTopEvent: LiveData<Unit>
        get() = _scrollToTopEvent

    private val _loadFinishedEvent = ConsumableLiveData<Unit>()
    val loadFinishedEvent: LiveData<Unit> get() = _loadFinishedEvent

    private val _emptyEvent = ConsumableLiveData<Unit>()
    val emptyEvent: LiveData<Unit> get() = _emptyEvent

    private val _historyItems = MutableLiveData<List<IItem<out RecyclerView.ViewHolder>>>()
    val historyItems: LiveData<List<IItem<out RecyclerView.ViewHolder>>> get() = _historyItems

    private val _parentGroupMerchantEvent = ConsumableLiveData<Int>()
    val parentGroupMerchantEvent: LiveData<Int>
        get() = _parentGroupMerchantEvent

    fun getAccessPermission() {
        scope.launch {
            // Emits the raw integer stored under this key, unchanged.
            _parentGroupMerchantEvent.value = session.getInt("isParentGroupMerchant")
        }
    }

    fun getRemoteBalance() {
        scope.launch {
            getRemoteBalanceUseCase.invokeAsFlow().collect { result ->
                postBalance(result = result)
            }
        }
    }

    /**
     * On Success the cache is overwritten with both balances reformatted through NumberParser. On
     * Failure the old cache is kept but still republished. Any other result, such as loading,
     * returns before touching state.
     */
    private suspend fun postBalance(result: Result<Balance>) {
        when (result) {
            is Result.Success -> {
                cacheBalanceDataStore.saveBalance(
                    balance = Balance(
                        depositBalance = NumberParser.formatLong(number = result.result.depositBalance.toLong()),
                        purchaseBalance = NumberParser.formatLong(number = result.result.purchaseBalance.toLong())
                    )
                )
            }
            is Result.Failure -> {}
            else -> return
        }
        // With nothing cached, the balance LiveData keeps its previous value.
        val localBalance = cacheBalanceDataStore.getBalance() ?: return
        // LiveData values may only be set on the main thread.
        withContext(Dispatchers.Main) {
            balanceState.value = localBalance
        }
    }

    fun loadHistory(page: Int? = null) {
        // A null page, as sent by onLoadMore, reuses whatever page pageCounter already holds.
        page?.let { pageCounter.page = page }
        scope.launch {
            settlementTransactionUseCase
                .invokeAsFlow(params = pageCounter)
                .collect { result ->
                    handleHistory(
                        result = result,
                        page = page
                    )
                }
        }
    }

    private suspend fun handleHistory(result: Result<PagedState>, page: Int?) {
        // Only an explicit first-page request drives the loading indicator: Loading turns it on
        // and any other result turns it off.
        if (page == 1) loadingState.value = result is Result.Loading
        // A success whose payload is not a SettlementType is ignored. Rows are built on the
        // Default dispatcher.
        when (result) {
            is Result.Success -> {
                (result.result as? SettlementType)?.let { settlement ->
                    handleItems(
                        items = withContext(Dispatchers.Default) { toItems(settlement = settlement) },
                        page = page,
                    )
                }
            }
            is Result.Failure -> handleFailure(
                result = result,
                page = page,
            )
            else -> {}
        }
    }

    /**
     * Example: 3 transactions with isLastIndex false give 4 rows ending in the load-more row. With
     * isLastIndex true they give 3 rows plus the footer. No transactions and isLastIndex not false
     * give an empty list.
     */
    private fun toItems(settlement: SettlementType) = settlement.transaction.map { transaction ->
                SettlementItem(onClickItem, transaction)
            }.run {
                // Comparing with false means a null isLastIndex is treated like true and ends
                // paging.
                if (settlement.isLastIndex == false) plus(controller)
                else if (settlement.transaction.isNotEmpty()) plus(tracker) else this
            }

    private fun handleItems(
        items: List<IItem<out RecyclerView.ViewHolder>>,
        page: Int?,
    ) {
        _loadFinishedEvent.clearValue()

        // Only explicit page requests, never onLoadMore, ask the view to scroll to the top.
        page?.let { _scrollToTopEvent.clearValue() }

        if (items.isNotEmpty()) {
            _dataState.value = ScreenState.WITH_DATA_STATE
            // Replaces the whole list with this result's rows; nothing from earlier emissions is
            // merged here.
            _historyItems.value = items
        } else {
            // An empty result is a no-data screen only on page 1; on later pages the data state
            // stays on.
            _dataState.value =
                when (pageCounter.page) {
                    1 -> ScreenState.NO_DATA_STATE
                    else -> ScreenState.WITH_DATA_STATE
                }
            _emptyEvent.clearValue()
        }
    }

    private fun handleFailure(result: Result.Failure, page: Int?) {
        _loadFinishedEvent.clearValue()

        // A "Data Not Found" message is treated like an empty page, before the error code is
        // looked at.
        if (result.message?.contains("Data Not Found") == true) {
            _dataState.value =
                when (pageCounter.page) {
                    1 -> ScreenState.NO_DATA_STATE
                    else -> ScreenState.WITH_DATA_STATE
                }
            return
        }

        // Code 100007 is also treated as an empty page. The five listed codes fall through to the
        // connection handling below.
        when (result.errorCode) {
            "100007" -> {
                _dataState.value =
                    when (pageCounter.page) {
                        1 -> ScreenState.NO_DATA_STATE
                        else -> ScreenState.WITH_DATA_STATE
                    }
                return
            }

            "400",
            "404",
            "406",
            "408",
            "0333" -> {}
            else -> {
                // Every other code goes to the shared event channel, with a null message or null
                // data sent as an empty string.
                eventChannel.value = ResponseMetadata(
                    status = result.errorCode,
                    message = result.message ?: "",
                    data = result.data ?: ""
                )
                return
            }
        }

        // Connection failures show a full-screen state on page 1 and an in-list state on later
        // pages.
        _dataState.value =
            when (pageCounter.page) {
                1 -> ScreenState.NO_CONNECTION_STATE
                else -> ScreenState.NO_CONNECTION_IN_LIST_STATE
            }

        // Offer the retry row on later pages unless it is already at the head of the list.
        val currentItems = _historyItems.value
        if (pageCounter.page != 1 && currentItems?.firstOrNull() != adapter) {
            _navigationEvents.value = adapter
        }
    }

    /**
     * Load-more requests pass no page, so they neither scroll to the top nor drive the loading
     * indicator.
     */
    override fun onLoadMore() {
        loadHistory()
    }
}
