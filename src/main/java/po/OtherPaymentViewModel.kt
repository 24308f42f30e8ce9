/*
 * Fetches the list of sources of funds and publishes it, or an error, for the UI. loadSofList
 * launches a coroutine in the inherited scope and collects the use case flow with an inner
 * collector. That collector updates the inherited loadingState on every emission. The list and the
 * error are both held in ConsumableLiveData and exposed through read-only LiveData getters.
 */
package po

import androidx.lifecycle.LiveData
import app.base.LoadingViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.livedata.ConsumableLiveData
import module.domain.payment.domain.model.SofModel
import app.payment.usecase.SourceOfFundsUseCase
import app.resources3.ResponseMetadata
import app.resources3.Result

class OtherPaymentViewModel(
    val fetchSofUseCase: SourceOfFundsUseCase
) : LoadingViewModel() {

    private val mutableSofList = ConsumableLiveData<List<SofModel>>()
    private val mutableError = ConsumableLiveData<ResponseMetadata>()

    val error: LiveData<ResponseMetadata>
        get() = mutableError

    val sofList: LiveData<List<SofModel>>
        get() = mutableSofList

    fun loadSofList() {
        scope.launch {
            // The use case takes no parameters, so each call fetches the full list again through a
            // new collection.
            fetchSofUseCase().collect(SofResultCollector())
        }
    }

    private inner class SofResultCollector : FlowCollector<Result<List<SofModel>>> {
        override suspend fun emit(value: Result<List<SofModel>>) {
            // Loading sets this to true and any other result sets it to false, before the list or
            // the error is posted.
            loadingState.value = value is Result.Loading
            when( value ){
                is Result.Success -> {
                    // The new list replaces the previous value as a whole.
                    mutableSofList.value = value.result
                }

                is Result.Failure -> {
                    // A null message or data field becomes an empty string.
                    mutableError.value = ResponseMetadata(
                        value.errorCode,
                        value.message ?: "",
                        value.data ?: ""
                    )
                }

                else -> {}
            }
        }
    }
}
