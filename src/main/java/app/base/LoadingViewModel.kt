package app.base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class LoadingViewModel : ViewModel() {
  // Rethrows every uncaught coroutine exception
  private class LoadingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      throw exception
    }
  }

  /**
   * Starts as false, so loadingVisibility first yields GONE.
   */
  val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

  /**
   * Each read returns a new mapped LiveData: true maps to VISIBLE, false to GONE.
   */
  val loadingVisibility: LiveData<Int> get() = loadingState.map { isShowLoading ->
    toVisibility(isShowLoading = isShowLoading)
  }

  /**
   * Coroutines in this scope are cancelled when the ViewModel is cleared, and their uncaught
   * exceptions go to LoadingExceptionHandler.
   */
  val scope: CoroutineScope = viewModelScope + LoadingExceptionHandler()

  private fun toVisibility(isShowLoading: Boolean): Int {
    return if (isShowLoading) View.VISIBLE else View.GONE
  }
}
