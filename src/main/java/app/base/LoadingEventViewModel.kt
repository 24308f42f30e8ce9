package app.base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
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
   * Starts as false, so loadingVisibility first yields GONE.
   */
  val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
  /**
   * Subclasses post through eventChannel; observers only see the read-only LiveData events.
   */
  protected val eventChannel: ConsumableLiveData<ResponseMetadata> = ConsumableLiveData()


  /**
   * Each read returns a new mapped LiveData: true maps to VISIBLE, false to GONE.
   */
  val loadingVisibility: LiveData<Int> get() = loadingState.map { isShowLoading ->
    toVisibility(isShowLoading = isShowLoading)
  }

  /**
   * Coroutines in this scope are cancelled when the ViewModel is cleared, and their uncaught
   * exceptions go to EventExceptionHandler.
   */
  protected val scope: CoroutineScope =
    viewModelScope + EventExceptionHandler()

  val events: LiveData<ResponseMetadata> = eventChannel

  private fun toVisibility(isShowLoading: Boolean): Int {
    return if (isShowLoading) View.VISIBLE else View.GONE
  }
}
