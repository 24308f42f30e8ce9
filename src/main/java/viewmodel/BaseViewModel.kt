package viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model base whose errors go to the listener its host sets; BaseActivity sets one for each
 * view model passed to its constructor and forwards them to onError.
 */
open class BaseViewModel : ViewModel() {

    private var onErrorListener: ((errorCode: Int, message: String) -> Unit)? = null

    fun setOnErrorListener(listener: (errorCode: Int, message: String) -> Unit) {
        onErrorListener = listener
    }
}
