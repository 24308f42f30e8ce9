/*
 * Holds the state behind the transaction history screen: a paged, filtered transaction list,
 * search history, a coachmark flag and the no-connection and load-more list items. getHistory
 * stores the filters in one shared params object, collects the use case flow, and turns each
 * result into list items or a ScreenState. onLoadMore and the retry paths reuse those stored
 * filters for the next request. Coachmark and search-history work runs on IO, and LiveData values
 * are set on the main thread.
 */
package app.history.transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.features.FeatureManager
import app.features.FeatureViewModel2
import app.flagging.FlaggingModel
import app.flagging2.UpdateFlagUseCase
import app.flagging2.UpdateFlagUseCaseImpl
import app.history.ui.HistoryTransactionItem
import app.history.ui.LoadMoreItem
import app.history.ui.LoadMoreListener
import app.history.ui.NoConnectionItem
import app.history.ui.RetryListener
import app.history.usecase.ClearHistoryUseCase
import app.history.usecase.GetHistoryTransactionUseCase
import app.history.usecase.GetTransactionListUseCase
import app.history.usecase.HistorySearchUseCase
import app.history4.HistoryItem
import app.history4.TransactionType
import app.history4.toHistoryType
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result
import com.mikepenz.fastadapter.IItem as AdapterItem
import id.branero.mila.services.RefreshKeyWorker
import flag.usecase.GetFlagUseCase
import flag.usecase.SaveFlagUseCase
import model2.ScreenState
import module.domain.flag.UpdateFlagRequest
import module.domain.history.domain.model.HistoryTransaction
import module.domain.history.domain.model.HistoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class TransactionViewModel(
    private val historyTransactionUseCase: GetHistoryTransactionUseCase,
    private val getHistorySearchUseCase: GetTransactionListUseCase,
    private val saveHistorySearchUseCase: HistorySearchUseCase,
    private val clearHistorySearchUseCase: ClearHistoryUseCase,
    private val getLocalFlagByKeyUseCase: GetFlagUseCase,
    private val insertLocalFlagUseCase: SaveFlagUseCase,
    private val updateRemoteFlagUseCase: UpdateFlagUseCase,
    featureManager: FeatureManager
) : FeatureViewModel2(featureManager), LoadMoreListener {

    /**
     * Backs openDetailEvent and is set only by setSelectedTransaction.
     */
    private val _transactionType = ConsumableLiveData<HistoryType>()
    val openDetailEvent: LiveData<HistoryType>
        get() = _transactionType

    /**
     * One params instance is shared by every getHistory call, so filters and page carry over
     * between requests, and onLoadMore reads them back from here.
     */
    private val filterParams = GetHistoryTransactionUseCase.Params()

    /**
     * The same lazy load-more instance is appended to each non-final page and re-sent by retry()
     * and the no-connection item's retry.
     */
    private val historyAdapter by lazy {
        LoadMoreItem(this)
    }

    private val searchAdapter by lazy {
        // The retry callback re-sends historyAdapter on _adapterEvent, just as retry() does.
        NoConnectionItem(object : RetryListener {
            override fun onRetry() {
                _adapterEvent.value = historyAdapter
            }
        })
    }

    /**
     * The state starts as WITH_DATA_STATE, so the list view shows before the first result arrives.
     */
    private val _viewState: MutableLiveData<ScreenState> =
        MutableLiveData<ScreenState>().apply { value = ScreenState.WITH_DATA_STATE }
    val pageState: LiveData<ScreenState>
        get() = _viewState


    private val _resetListEvent = ConsumableLiveData<Unit>()
    val clearListEvent: LiveData<Unit>
        get() = _resetListEvent

    private val _hideLoadingEvent = ConsumableLiveData<Unit>()
    val hideLoadingEvent: LiveData<Unit>
        get() = _hideLoadingEvent

    private val _errorEvent = ConsumableLiveData<NoConnectionItem>()
    val noConnectionItem: LiveData<NoConnectionItem>
        get() = _errorEvent

    private val _adapterEvent = ConsumableLiveData<LoadMoreItem>()
    val loadMoreState: LiveData<LoadMoreItem>
        get() = _adapterEvent

    private val _coachmarkFlag = ConsumableLiveData<Boolean>()
    val showCoachmark: LiveData<Boolean>
        get() = _coachmarkFlag

    private val _historyItems = ConsumableLiveData<List<AdapterItem<*>>>()
    val historyList: LiveData<List<AdapterItem<*>>>
        get() = _historyItems

    private val _searchKeyword = MutableLiveData<String>()
    val filterLabel: LiveData<String>
        get() = _searchKeyword

    /**
     * Each read of this property calls getTransactions() again.
     */
    val searchHistory: LiveData<List<HistoryItem>>
        get() = getHistorySearchUseCase.getTransactions()

    /**
     * The request is built once per view model and is not enqueued here. It needs a connected
     * network, carries the refresh-key-tag tag, and backs off linearly from 10000 ms.
     */
    val invalidateKeyWork: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
        RefreshKeyWorker::class.java
    )
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .addTag("refresh-key-tag")
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .build()

    fun clearHistorySearch() {
        scope.launch(Dispatchers.IO) {
            clearHistorySearchUseCase.clearHistory()
        }
    }

    /**
     * A missing flag (null) counts as false. The read runs on IO, and the value is set on Main
     * because the LiveData value setter must run on the main thread.
     */
    fun checkCoachmark() {
        scope.launch(Dispatchers.IO) {
            getLocalFlagByKeyUseCase.getFlag("MILA_HISTORY_TRANSACTION_COACHMARK_V2").also {
                withContext(Dispatchers.Main) { _coachmarkFlag.value = it?.value ?: false }
            }
        }
    }

    /**
     * The local save finishes before the server update is launched, because both steps run in
     * order inside one IO coroutine.
     */
    fun insertCoachmarkFlag(value: Boolean) {
        val item = FlaggingModel("MILA_HISTORY_TRANSACTION_COACHMARK_V2", value)
        scope.launch(Dispatchers.IO) {
            insertLocalFlagUseCase.saveFlag(item)
            updateCoachmarkFlagInServer(item)
        }
    }

    /**
     * Every call overwrites all six filter fields. An omitted or null filter becomes "", so a
     * caller that passes only page clears the stored filters. A null page leaves filterParams.page
     * unchanged.
     */
    fun getHistory(
        page: Int? = null,
        period: String? = "",
        transactionType: String? = "",
        startDate: String? = "",
        endDate: String? = "",
        receiptNumber: String? = "",
        customerNumber: String? = "",
        isRefresh: Boolean = false
    ) {
        page?.let {
            filterParams.page = it
        }

        filterParams.trxTime = period ?: ""
        filterParams.trxGroup = transactionType ?: ""
        filterParams.startDate = startDate ?: ""
        filterParams.searchByCustomerNumber = customerNumber ?: ""
        filterParams.searchByReceiptNumber = receiptNumber ?: ""
        filterParams.endDate = endDate ?: ""

        // scope and loadingState come from FeatureViewModel2. The loading flag is driven only for
        // page 1, where it is true while the result is Result.Loading.
        scope.launch {
            historyTransactionUseCase
                .invokeAsFlow(filterParams)
                .collect { result ->
                    if (page == 1) loadingState.value = result is Result.Loading
                    // This runs for every emitted result, including Loading, so a refresh empties
                    // the shown list on each emission.
                    if (isRefresh) {
                        _resetListEvent.clearValue()
                        _historyItems.value = emptyList()
                    }
                    when (result) {
                        is Result.Success -> {
                            // Non-TransactionType payloads are dropped by the filter, and nothing
                            // is posted for them. For example, 3 transactions with isLastIndex
                            // false become 3 HistoryTransactionItems plus historyAdapter, giving 4
                            // items.
                            flow { emit(result.result) }
                                .filter { it is TransactionType }
                                .map { it as TransactionType }
                                .map {
                                    val list = it.transaction.asSequence()
                                        .map { transaction -> HistoryTransactionItem(this@TransactionViewModel, transaction) }
                                        .toList()
                                    // More pages remain: append the load-more item
                                    if (it.isLastIndex.not()) list + historyAdapter
                                    else list
                                }
                                .flowOn(Dispatchers.IO)
                                .collect {
                                    _hideLoadingEvent.clearValue()
                                    if (page != null) _resetListEvent.clearValue()

                                    // This runs only after the filter has passed, so result.result
                                    // is a TransactionType here. Its filter text becomes the shown
                                    // label.
                                    _searchKeyword.value = (result.result as TransactionType).filter

                                    if (it.isNotEmpty()) {
                                        _viewState.value = ScreenState.WITH_DATA_STATE
                                        _historyItems.value = it
                                    } else {
                                        // The stored page decides this, not the page argument. An
                                        // empty page 1 shows NO_DATA_STATE, while an empty page 3
                                        // keeps WITH_DATA_STATE so the items already loaded stay
                                        // visible.
                                        _viewState.value = if (filterParams.page == 1) ScreenState.NO_DATA_STATE
                                            else ScreenState.WITH_DATA_STATE
                                    }
                                }
                        }
                        is Result.Failure -> {
                            _hideLoadingEvent.clearValue()
                            // The message check comes before any error code, so a "Data Not Found"
                            // message follows the empty-result rule whatever code it carries.
                            if (result.message?.contains("Data Not Found") == true) {
                                _viewState.value = if (filterParams.page == 1) ScreenState.NO_DATA_STATE
                                    else ScreenState.WITH_DATA_STATE
                            } else {
                                // Each listed code maps to a fixed ScreenState, and any other code
                                // goes to eventChannel as ResponseMetadata.
                                when (result.errorCode) {
                                    "406" -> _viewState.value = ScreenState.INVALID_KEY
                                    "100007" -> _viewState.value = if (filterParams.page == 1) ScreenState.NO_DATA_STATE
                                        else ScreenState.WITH_DATA_STATE
                                    "400", "404", "408", "0333" -> {
                                        // On page 1 the whole screen switches to the no-connection
                                        // state. Later pages keep the list and use the in-list
                                        // state.
                                        _viewState.value = if (filterParams.page == 1) ScreenState.NO_CONNECTION_STATE
                                            else ScreenState.NO_CONNECTION_IN_LIST_STATE

                                        // Show the retry item only if the list does not already start with it
                                        flow { emit(_historyItems.value) }
                                            .filter { filterParams.page != 1 && it?.firstOrNull() != searchAdapter }
                                            .flowOn(Dispatchers.IO)
                                            .collect { if (filterParams.page != 1) _errorEvent.value = searchAdapter }
                                    }
                                    else -> {
                                        // Null message and data become "", and status carries the
                                        // raw errorCode.
                                        eventChannel.value = ResponseMetadata(
                                            status = result.errorCode,
                                            message = result.message ?: "",
                                            data = result.data ?: ""
                                        )
                                    }
                                }
                            }
                        }
                        else -> {
                            // DO NOTHING
                        }
                    }
                }
        }
    }

    /**
     * No page is passed, so filterParams.page is used as it stands. This means loadingState is not
     * toggled and the list is not cleared for this request.
     */
    override fun onLoadMore() {
        getHistory(
            period = filterParams.trxTime,
            transactionType = filterParams.trxGroup,
            startDate = filterParams.startDate,
            customerNumber = filterParams.searchByCustomerNumber,
            receiptNumber = filterParams.searchByReceiptNumber,
            endDate = filterParams.endDate
        )
    }

    /**
     * Sends the load-more item again, as the no-connection item's retry does.
     */
    fun retry() {
        _adapterEvent.value = historyAdapter
    }

    /**
     * The conversion to HistoryType comes from toHistoryType, and the result is published as
     * openDetailEvent.
     */
    fun setSelectedTransaction(transaction: HistoryTransaction) {
        _transactionType.value = transaction.toHistoryType()
    }

    fun onSearch(historySearch: HistoryItem) {
        // Saving runs on IO. searchHistory is read through getTransactions() and is not changed
        // directly here.
        scope.launch(Dispatchers.IO) {
            saveHistorySearchUseCase.execute(historySearch)
        }
    }

    private fun updateCoachmarkFlagInServer(flag: FlaggingModel) {
        val params = UpdateFlagUseCaseImpl.Params(UpdateFlagRequest(flag.key, flag.value))
        // The flow is collected only so the update runs, and each emitted value is ignored. This
        // coroutine starts separately from the one in insertCoachmarkFlag.
        scope.launch(Dispatchers.IO) { updateRemoteFlagUseCase.invoke(params).collect {  } }
    }
}
