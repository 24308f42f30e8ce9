/*
 * Loads FAQ categories and popular FAQs and exposes them as LiveData. Each fetch launches a
 * coroutine in scope that collects its use case's Result flow. A Success publishes the list; a
 * Failure reports any exception to Crashlytics and posts ResponseMetadata on eventChannel.
 * combineLoading merges the per-source success flags behind getLoading.
 */
package module.feature.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.LoadingEventViewModel
import app.faq.CategoryModel
import app.faq.FaqData
import app.faq3.FetchCategoryUseCase
import app.faq3.FetchPopularUseCase
import app.resources3.Result
import app.resources3.ResponseMetadata
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class ListFaqViewModel(
     private val fetchPopularBaseUseCase: FetchPopularUseCase,
     private val fetchCategoryBaseUseCase: FetchCategoryUseCase
): LoadingEventViewModel() {

     private val _categoryData = MutableLiveData<List<CategoryModel>>()
     private val _popularData = MutableLiveData<List<FaqData.FaqModel>>()

     private val _popularLoading = MutableLiveData<Boolean>()
     private val _categoryLoading = MutableLiveData<Boolean>()

     /**
      * Property initializers run in declaration order, so both flags must be declared above this
      * line; otherwise null sources would reach addSource.
      */
     private val _isLoading = combineLoading(listOf(
          _popularLoading,
          _categoryLoading,
     ))

     private fun combineLoading(inputs: List<LiveData<Boolean>>): LiveData<Boolean> {
          val res = MediatorLiveData<Boolean>()
          // Emits true only while every source holds true
          val observer = Observer<Boolean> { _ ->
               res.value = if (inputs.isNotEmpty()) {
                    // The observer ignores the changed value and rereads every source. For
                    // example, a popular Success with category still unset gives false, and the
                    // result turns true only once both flags are true.
                    inputs.all { it.value == true }
               } else true
          }
          for (data in inputs) {
               res.addSource(data, observer)
          }
          return res
     }

     fun fetchCategory() {
          scope.launch {
               fetchCategoryBaseUseCase.invoke().collect {
                    // Loading and Failure both set this false, so the flag tracks whether the
                    // latest category result was a Success.
                    _categoryLoading.value = it is Result.Success

                    when (it) {
                         is Result.Success -> _categoryData.value = it.result

                         is Result.Failure -> {
                              // Only a non-null exception goes to Crashlytics. The error event is
                              // posted either way, with a null message or data replaced by an
                              // empty string.
                              it.exception?.let { e -> Firebase.crashlytics.recordException(e) }

                              eventChannel.value = ResponseMetadata(
                                   status = it.errorCode,
                                   message = it.message ?: "",
                                   data = it.data ?: ""
                              )
                         }
                         else -> {}
                    }
               }
          }
     }

     fun getCategoryData(): LiveData<List<CategoryModel>> = _categoryData

     fun fetchPopular() {
          scope.launch {
               fetchPopularBaseUseCase.invoke().collect {
                    // Only this fetch drives loadingState, so it is true just while a Loading
                    // result is the latest popular emission.
                    loadingState.value = it is Result.Loading
                    _popularLoading.value = it is Result.Success

                    when (it) {
                         is Result.Success -> _popularData.value = it.result

                         is Result.Failure -> {
                              it.exception?.let { e -> Firebase.crashlytics.recordException(e) }

                              eventChannel.value = ResponseMetadata(
                                   status = it.errorCode,
                                   message = it.message ?: "",
                                   data = it.data ?: ""
                              )
                         }
                         else -> {}
                    }
               }
          }
     }

     fun getPopularData(): LiveData<List<FaqData.FaqModel>> = _popularData
     fun getLoading(): LiveData<Boolean> = _isLoading
}
