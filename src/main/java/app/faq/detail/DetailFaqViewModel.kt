/*
 * Loads one FAQ entry by id and publishes it through detailFaq. loadDetailFaq launches a coroutine
 * in the inherited scope and collects the use case's result stream. Each emission updates
 * loadingState, and a Success replaces the FAQ value. A Failure reports its exception, if present,
 * and posts a ResponseMetadata to eventChannel.
 */
package app.faq.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingEventViewModel
import app.crash.CrashReporter
import app.faq.DetailFaqModel
import app.faq3.FetchDetailFaqBaseUseCase
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch

class DetailFaqViewModel(
    private val fetchDetailFaqBaseUseCase: FetchDetailFaqBaseUseCase
) : LoadingEventViewModel() {
    private val _detailFaq = MutableLiveData<DetailFaqModel>()
    val detailFaq: LiveData<DetailFaqModel> get() = _detailFaq

    fun loadDetailFaq(id: Int) {
        scope.launch {
            fetchDetailFaqBaseUseCase(FetchDetailFaqBaseUseCase.Params(id)).collect {
                // Set on every emission, so the loading flag clears as soon as a Success or
                // Failure arrives.
                loadingState.value = it is Result.Loading
                when (it) {
                    is Result.Success -> {
                        _detailFaq.value = it.result
                    }
                    is Result.Failure -> {
                        it.exception?.let { e -> CrashReporter.instance.recordException(e) }
                        // A null message or data becomes an empty string through orEmpty.
                        eventChannel.value =
                            ResponseMetadata(it.errorCode, it.message.orEmpty(), it.data.orEmpty())
                    }
                    else -> {}
                }
            }
        }
    }
}
