package app.base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class LoadingEventViewModel : ViewModel() {
  // Rethrows every uncaught coroutine exception
  private class EventExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      throw exception
    }
  }

  /**
   * Starts as false, so getLoadingVisibility first yields GONE.
   */
  private val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
  /**
   * Subclasses post through getEventChannel; observers only see the read-only LiveData from
   * getEvents.
   */
  private val events: ConsumableLiveData<ResponseMetadata> = ConsumableLiveData()

  protected fun getLoadingState(): MutableLiveData<Boolean> = loadingState
  protected fun getEventChannel(): ConsumableLiveData<ResponseMetadata> = events

  /**
   * Each call returns a new mapped LiveData: true maps to VISIBLE, false to GONE.
   */
  fun getLoadingVisibility(): LiveData<Int> = Transformations.map(loadingState) { isShowLoading ->
    toVisibility(isShowLoading = isShowLoading)
  }

  /**
   * Coroutines in this scope are cancelled when the ViewModel is cleared, and their uncaught
   * exceptions go to EventExceptionHandler.
   */
  protected val scope: CoroutineScope =
    viewModelScope + EventExceptionHandler()

  fun getEvents(): LiveData<ResponseMetadata> = events

  private fun toVisibility(isShowLoading: Boolean): Int {
    return if (isShowLoading) View.VISIBLE else View.GONE
  }
}
