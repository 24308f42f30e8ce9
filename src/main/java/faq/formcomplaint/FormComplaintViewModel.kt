/*
 * Holds the state for a complaint form: submitting a complaint, loading categories and loading the
 * sub-categories of a chosen category. Each public method starts a coroutine in viewModelScope
 * that collects a use case's flow of Result values. On success it puts the payload into that
 * operation's LiveData. On failure it reports any exception and sends a ResponseMetadata through
 * the single error event that all three operations share. Other Result variants are ignored. Only
 * submitting updates the loading state, and nothing stops two calls from running together, so the
 * last result to arrive sets the LiveData value.
 */
package faq.formcomplaint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.faq.CategoryModel
import app.faq.SubmitComplaintModel
import app.faq3.FetchCategoryUseCase
import app.faq3.FetchSubCategoryUseCase
import app.faq3.SubmitComplaintUseCase
import app.livedata.ConsumableLiveData
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch

class FormComplaintViewModel(
    private val fetchSubmitComplaintBaseUseCase: SubmitComplaintUseCase,
    private val fetchCategoryBaseUseCase: FetchCategoryUseCase,
    private val fetchSubCategoryBaseUseCase: FetchSubCategoryUseCase,
) : LoadingViewModel() {

    /**
     * All three operations write to this one error stream, so an observer can't tell from the
     * event alone which request failed.
     */
    private val _errorEvent = ConsumableLiveData<ResponseMetadata>()
    val errorEvent: LiveData<ResponseMetadata> get() = _errorEvent

    private val _submitResult = MutableLiveData<SubmitComplaintModel>()
    val submitResult: LiveData<SubmitComplaintModel> get() = _submitResult

    private val _categoryList = MutableLiveData<List<CategoryModel>>()
    val categoryList: LiveData<List<CategoryModel>> get() = _categoryList

    private val _subCategoryList = MutableLiveData<List<CategoryModel>>()
    val subCategoryList: LiveData<List<CategoryModel>> get() = _subCategoryList

    fun submitFormComplaint(
        utilityId: Int,
        categoryId: Int,
        title: String,
        detail: String
    ) {
        viewModelScope.launch {
            // The loading state is true only while the latest emission is Loading, so a Success, a
            // Failure or any other variant clears it.
            fetchSubmitComplaintBaseUseCase(
                SubmitComplaintUseCase.Params(
                    utilityId,
                    categoryId,
                    title,
                    detail
                )
            ).collect { result ->
                loadingState.value = result is Result.Loading

                when (result) {
                    is Result.Success -> _submitResult.value = result.result
                    is Result.Failure -> {
                        // The exception may be null, so it is reported only when present, but the
                        // error event is still sent either way.
                        result.exception?.let { CrashReporter.instance.report(it) }

                        // A null message or data becomes an empty string, so observers never get
                        // null for these two values.
                        _errorEvent.value = ResponseMetadata(result.errorCode,result.message.orEmpty(), result.data.orEmpty())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike submitting, this does not change the loading state, so the screen shows no progress
     * while categories load.
     */
    fun getCategoryList() {
        viewModelScope.launch {
            fetchCategoryBaseUseCase().collect { result ->
                when (result) {
                    is Result.Success -> _categoryList.value = result.result
                    is Result.Failure -> {
                        result.exception?.let { exeption ->
                            CrashReporter.instance.report(exeption)
                        }
                        _errorEvent.value =
                            ResponseMetadata(
                                result.errorCode,
                                result.message.orEmpty(),
                                result.data.orEmpty()
                            )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Each call starts its own collection, so choosing categories quickly can let an older
     * request's list replace a newer one if it arrives later.
     */
    fun getSubCategoryList(categoryId: Int) {
        viewModelScope.launch {
            fetchSubCategoryBaseUseCase(
                FetchSubCategoryUseCase.Params(
                    categoryId
                )
            ).collect { result ->
                when (result) {
                    is Result.Success -> _subCategoryList.value = result.result
                    is Result.Failure -> {
                        result.exception?.let {
                            CrashReporter.instance.report(it)
                        }
                        // A failure leaves the previous sub-category list in place, so a stale
                        // list can stay visible next to the error.
                        _errorEvent.value =
                            ResponseMetadata(
                                result.errorCode,
                                result.message.orEmpty(),
                                result.data.orEmpty()
                            )
                    }
                    else -> {}
                }
            }
        }
    }
}
