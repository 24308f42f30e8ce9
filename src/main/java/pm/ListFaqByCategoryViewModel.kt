/*
 * Loads FAQ entries for one category and exposes them to the UI as LiveData. loadFaq launches a
 * coroutine in the inherited scope, calls the use case and collects its flow with an inner
 * collector. Every emission first updates the inherited loadingState. A success then publishes the
 * data to faqs, and a failure reports any exception to Crashlytics and posts error metadata to
 * errorState.
 */
package pm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.faq.FaqData
import app.faq3.FetchFaqBaseUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result

class ListFaqByCategoryViewModel(
    private val fetchFaqBaseUseCase: FetchFaqBaseUseCase
) :
    LoadingViewModel() {

    private val mutableFaqs = MutableLiveData<FaqData>()
    private val mutableErrorState = ConsumableLiveData<ResponseMetadata>()

    val errorState: LiveData<ResponseMetadata>
        get() = mutableErrorState

    val faqs: LiveData<FaqData>
        get() = mutableFaqs

    fun loadFaq(categoryId: Int) {
        scope.launch {
            // Only the category id changes between calls, because the two arguments after it are
            // constants.
            val params = FetchFaqBaseUseCase.Params(categoryId, 1, 100)
            // A second loadFaq call while one is running starts another collection, and both write
            // to the same LiveData objects.
            fetchFaqBaseUseCase(params).collect(FaqResultCollector())
        }
    }

    private inner class FaqResultCollector : FlowCollector<Result<FaqData>> {
        override suspend fun emit(value: Result<FaqData>) {
            // Only a Loading result sets this to true, so a Success or Failure clears the
            // indicator before its data is published.
            loadingState.value = value is Result.Loading
            when (value) {
                is Result.Success -> {
                    mutableFaqs.value = value.result
                }

                is Result.Failure -> {
                    // The exception is optional and is recorded only when it is present, but the
                    // error state below is posted in both cases.
                    value.exception?.let {
                        Firebase.crashlytics.recordException(it)
                    }
                    mutableErrorState.value =
                        ResponseMetadata(value.errorCode, value.message ?: "", value.data ?: "")
                }

                else -> {}
            }
        }
    }
}
