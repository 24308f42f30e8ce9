package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.history.usecase.GetHistorySummaryUseCase
import app.history4.HistorySummary
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result
import kotlinx.coroutines.launch

/**
 * The history summary screen: one page of totals per transaction group for a period (filterType)
 * or a custom yyyyMMdd range (fromDate..toDate).
 */
class SummaryViewModel(
    private val getHistorySummaryUseCase: GetHistorySummaryUseCase
) : LoadingViewModel() {

    private val _summaryResult = MutableLiveData<HistorySummary>()
    val summaryResult: LiveData<HistorySummary> get() = _summaryResult

    private val _errorResult = ConsumableLiveData<ResponseMetadata>()
    val errorResult: LiveData<ResponseMetadata> get() = _errorResult

    /**
     * dateRange is the page asked for. A pull to refresh shows the loading state again even when a
     * summary is already shown.
     */
    fun fetchSummary(
        dateRange: Int = 1,
        filterType: String = "",
        fromDate: String = "",
        toDate: String = "",
        pullToRefresh: Boolean = false,
    ) {
        val params = GetHistorySummaryUseCase.Params(dateRange, filterType, fromDate, toDate)
        scope.launch {
            getHistorySummaryUseCase(params).collect { result ->
                if (pullToRefresh || _summaryResult.value == null) loadingState.value = result is Result.Loading
                when (result) {
                    is Result.Success -> _summaryResult.value = result.result
                    is Result.Failure -> {
                        loadingState.value = false
                        _errorResult.value = ResponseMetadata(result.errorCode, result.message ?: "", result.data ?: "")
                    }
                    is Result.Loading -> Unit
                }
            }
        }
    }
}
