/*
 * Loads one settlement's detail through the injected use case and splits the outcome into two
 * LiveData: detail receives the data on success, and state receives the error metadata on failure.
 * loadingState follows each emission, so it turns true on Loading and false on any other result.
 */
package module.feature.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.history.usecase.GetDetailHistoryTrxContract
import app.history.usecase.GetDetailHistoryTrxUseCase
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch
import module.libraries.common.model.KeyValueData

class DetailSettlementViewModel(
    private val getDetailHistoryTrxUseCase: GetDetailHistoryTrxContract
) : LoadingViewModel() {

    private val detailData = MutableLiveData<KeyValueData>()
    private val detailState = MutableLiveData<ResponseMetadata>()
    private val loadingData = MutableLiveData<Boolean>().apply { value = false }

    val detail: LiveData<KeyValueData> get() = detailData
    val state: LiveData<ResponseMetadata> get() = detailState

    fun loadDetailSettlement(settlementId: String?) {
        scope.launch {
            // A null settlementId still launches a coroutine, but it does nothing: no request, no
            // loading change and no state.
            settlementId?.let {
                getDetailHistoryTrxUseCase.invoke(
                    GetDetailHistoryTrxUseCase.Params(
                        it
                    )
                ).collect {
                    loadingState.value = it == Result.Loading
                    when (it) {
                        is Result.Success -> {
                            detailData.value = it.result
                        }
                        is Result.Failure -> {
                            // Null message or data become empty strings. A Failure without message
                            // or data yields ResponseMetadata(status = its errorCode, message =
                            // "", data = "").
                            detailState.value = ResponseMetadata(
                                status = it.errorCode,
                                message = it.message ?: "",
                                data = it.data ?: "",
                            )
                        }
                        is Result.Loading -> Unit
                    }
                }
            }
        }
    }
}
